// Stand-in for Google Play services' parcelable Plus record: the ids of the fields that are set, an int and a string.
package com.google.android.gms.internal;

import java.util.Set;

public final class ig$c {
	final Set<Integer> ids;
	final int number;
	final String text;

	public ig$c(Set<Integer> ids, int number, String text) {
		this.ids = ids;
		this.number = number;
		this.text = text;
	}

	public Set<Integer> e() { return ids; }
	public int f() { return number; }
	public String g() { return text; }
}
