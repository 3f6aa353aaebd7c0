// Stand-in for Google Play services' safe-parcel parse exception.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class b_2 extends RuntimeException {
	public b_2(String message, Parcel p) { super(message + " (position " + p.dataPosition() + " of " + p.dataSize() + ")"); }
}
