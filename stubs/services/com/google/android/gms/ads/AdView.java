// Stand-in for the ad network's banner view: keeps its unit id and size and, once a request is loaded,
// draws a plain placeholder (grey with the word "Ad").
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class AdView extends View {
	String unitId;
	d size = d.f;
	b request;

	public AdView(Context context) { super(context); }
	public void a(String unitId) { this.unitId = unitId; }

	public void a(d size) {
		this.size = size;
		requestLayout();
	}

	public void a(b request) {
		this.request = request;
		invalidate();
	}

	public String getAdUnitId() { return unitId; }

	/** The loaded request, null before one is loaded. */
	public b getRequest() { return request; }

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float dp = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(size.a * dp), widthSpec), resolveSize(Math.round(size.b * dp), heightSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (request == null)
			return;
		canvas.drawColor(Color.LTGRAY);
		Paint paint = new Paint();
		paint.setTextSize(getHeight() / 2f);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.7f, paint);
	}
}
