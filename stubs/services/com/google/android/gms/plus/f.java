// Stand-in for Google Play services' Plus options: the default scopes.
package com.google.android.gms.plus;

import java.util.ArrayList;

public final class f implements com.google.android.gms.common.api.i {
	public final ArrayList<String> b = new ArrayList<>();

	public f(byte unused) { b.add("https://www.googleapis.com/auth/plus.login"); }
}
