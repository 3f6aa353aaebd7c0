// Stand-in for Google Play services' Plus client settings.
package com.google.android.gms.internal;

public final class hu {
	public final String account, packageName, callingPackage;
	public final String[] scopes, optionScopes, extras;

	public hu(String account, String[] scopes, String[] optionScopes, String[] extras, String packageName, String callingPackage) {
		this.account = account;
		this.scopes = scopes;
		this.optionScopes = optionScopes;
		this.extras = extras;
		this.packageName = packageName;
		this.callingPackage = callingPackage;
	}
}
