// Stand-in for Google Play services' safe-parcel writer. Format: an object is a size int and its fields;
// a field is a header int (its id in the low 16 bits), a size int and that many bytes.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class c {
	/** Begins an object or a field; returns where its size goes. */
	static int begin(Parcel p) {
		int start = p.dataPosition();
		p.writeInt(0);
		return start;
	}

	public static int a(Parcel p) { return begin(p); }

	/** Ends the object or field begun at start by writing its size. */
	public static void a(Parcel p, int start) {
		int end = p.dataPosition();
		p.setDataPosition(start);
		p.writeInt(end - start - 4);
		p.setDataPosition(end);
	}

	public static void a(Parcel p, int id, int value) {
		p.writeInt(id);
		p.writeInt(4);
		p.writeInt(value);
	}

	public static void a(Parcel p, int id, String value, boolean writeNull) {
		if (value == null && !writeNull)
			return;
		p.writeInt(id);
		int start = begin(p);
		if (value != null)
			p.writeString(value);
		a(p, start);
	}
}
