// Stand-in for Google Play services' API descriptor: the API's client builder and the scopes it needs.
package com.google.android.gms.common.api;

public final class a_2 {
	public final c a;
	public final s[] b;

	public a_2(c builder, s... scopes) {
		a = builder;
		b = scopes;
	}
}
