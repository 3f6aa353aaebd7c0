// Stand-in for the ad network's ad sizes, in dp.
package com.google.android.gms.ads;

public final class d {
	/** The 320x50 banner. */
	public static final d f = new d(320, 50);
	public final int a, b;

	d(int width, int height) {
		a = width;
		b = height;
	}
}
