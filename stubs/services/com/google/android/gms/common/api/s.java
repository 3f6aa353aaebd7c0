// Stand-in for Google Play services' OAuth scope.
package com.google.android.gms.common.api;

public final class s {
	public final String a;

	public s(String uri) { a = uri; }
}
