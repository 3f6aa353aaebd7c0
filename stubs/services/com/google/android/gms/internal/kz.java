// Stand-in for one of Google Play services' Plus APIs, made around the Plus client builder.
package com.google.android.gms.internal;

public final class kz implements com.google.android.gms.plus.a_2 {
	final com.google.android.gms.common.api.c builder;

	public kz(com.google.android.gms.common.api.c builder) { this.builder = builder; }
}
