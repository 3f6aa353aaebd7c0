// Stand-in for Google Play services' AppState client: connected for an account and its scopes.
package com.google.android.gms.internal;

import android.content.Context;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.l;

public final class fo implements b_2 {
	public final String account;
	public final String[] scopes;
	boolean on;

	public fo(Context context, k callbacks, l listener, String account, String[] scopes) {
		this.account = account;
		this.scopes = scopes;
	}

	public void connect() { on = true; }
	public void disconnect() { on = false; }
	public boolean isConnected() { return on; }
}
