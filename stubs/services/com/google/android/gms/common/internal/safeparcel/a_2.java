// Stand-in for Google Play services' safe-parcel reader (the format is in c).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class a_2 {
	/** Reads a size int and checks it; returns where the object or field ends. */
	static int end(Parcel p) {
		int size = p.readInt(), end = p.dataPosition() + size;
		if (size < 0 || end > p.dataSize())
			throw new b_2("Size read is invalid end=" + end, p);
		return end;
	}

	public static int a(Parcel p) { return end(p); }
	public static void b(Parcel p, int header) { p.setDataPosition(end(p)); }

	public static int f(Parcel p, int header) {
		if (end(p) - p.dataPosition() != 4)
			throw new b_2("Expected an int in field " + (header & 0xffff), p);
		return p.readInt();
	}

	public static String l(Parcel p, int header) {
		int end = end(p);
		String s = end == p.dataPosition() ? null : p.readString();
		p.setDataPosition(end);
		return s;
	}
}
