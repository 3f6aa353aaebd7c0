// Stand-in for Google Play services' API client: signs in with the device's Google account and connects each added API's client.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import com.google.android.gms.internal.dt;
import java.util.*;

public final class d {
	public static final String ACCOUNT_TYPE = "com.google";
	final Context context;
	final k callbacks;
	final l listener;
	final Map<a_2, i> apis = new LinkedHashMap<>();
	final Set<String> scopes = new LinkedHashSet<>();
	final List<b_2> clients = new ArrayList<>();
	String account;

	d(Context context, k callbacks, l listener) {
		this.context = context;
		this.callbacks = callbacks;
		this.listener = listener;
	}

	public static final class Builder {
		final d client;

		public Builder(Context context, k callbacks, l listener) { client = new d(context, callbacks, listener); }
		public Builder addApi(a_2 api) { return addApi(api, null); }

		public Builder addApi(a_2 api, i options) {
			client.apis.put(api, options);
			for (s scope : api.b)
				addScope(scope);
			return this;
		}

		public Builder addScope(s scope) {
			client.scopes.add(scope.a);
			return this;
		}

		public d build() { return client; }
	}

	/** Signed in with the first Google account, or SIGN_IN_REQUIRED with the add-account screen as its resolution. */
	public void connect() {
		if (isConnected())
			return;
		Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
		if (accounts.length == 0) {
			Intent add = new Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] {ACCOUNT_TYPE});
			listener.onConnectionFailed(new com.google.android.gms.common.a(com.google.android.gms.common.a.SIGN_IN_REQUIRED, add));
			return;
		}
		account = accounts[0].name;
		for (Map.Entry<a_2, i> e : apis.entrySet()) {
			b_2 api = e.getKey().a.a(context, new dt(account, scopes), e.getValue(), callbacks, listener);
			api.connect();
			clients.add(api);
		}
		// In this stub, success here and the sign-in failure above are both reported before
		// connect returns. The real Play services client returns from connect at once and reports
		// through these callbacks later.
		callbacks.onConnected(null);
	}

	public void disconnect() {
		for (b_2 api : clients)
			api.disconnect();
		clients.clear();
		account = null;
	}

	public void reconnect() {
		disconnect();
		connect();
	}

	public boolean isConnected() { return account != null; }

	/** The signed-in account's name, null when not connected. */
	public String getAccountName() { return account; }
}
