// Stand-in for Google Play services' connection result: an error code and the screen that may resolve it.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

public final class a {
	public static final int SIGN_IN_REQUIRED = 4;
	final int code;
	final Intent resolution;

	public a(int code, Intent resolution) {
		this.code = code;
		this.resolution = resolution;
	}

	public int getErrorCode() { return code; }
	public boolean hasResolution() { return resolution != null; }
	public void startResolutionForResult(Activity activity, int requestCode) { activity.startActivityForResult(resolution, requestCode); }
}
