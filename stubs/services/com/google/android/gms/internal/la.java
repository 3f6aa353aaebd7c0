// Stand-in for one of Google Play services' Plus APIs, made around the Plus client builder.
package com.google.android.gms.internal;

public final class la implements com.google.android.gms.plus.n {
	final com.google.android.gms.common.api.c builder;

	public la(com.google.android.gms.common.api.c builder) { this.builder = builder; }
}
