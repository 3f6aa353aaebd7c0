// Stand-in for Google Play services' Plus client: connected with its Plus settings.
package com.google.android.gms.internal;

import android.content.Context;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.l;

public final class kv implements b_2 {
	public final hu settings;
	boolean on;

	public kv(Context context, k callbacks, l listener, hu settings) { this.settings = settings; }
	public void connect() { on = true; }
	public void disconnect() { on = false; }
	public boolean isConnected() { return on; }
}
