// Stand-in for Google Play services' client settings: the signed-in account and the requested scopes.
package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.Collection;

public final class dt {
	final String account;
	final Collection<String> scopes;

	public dt(String account, Collection<String> scopes) {
		this.account = account;
		this.scopes = new ArrayList<>(scopes);
	}

	public String a() { return account; }
	public Collection<String> c() { return scopes; }
	public String[] d() { return scopes.toArray(new String[0]); }
}
