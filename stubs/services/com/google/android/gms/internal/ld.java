// Stand-in for one of Google Play services' Plus APIs, made around the Plus client builder.
package com.google.android.gms.internal;

public final class ld implements com.google.android.gms.plus.c {
	final com.google.android.gms.common.api.c builder;

	public ld(com.google.android.gms.common.api.c builder) { this.builder = builder; }
}
