// Stand-in for Google Play services' argument checks.
package com.google.android.gms.internal;

public final class hp {
	public static void b(boolean ok, Object message) {
		if (!ok)
			throw new IllegalArgumentException(String.valueOf(message));
	}
}
