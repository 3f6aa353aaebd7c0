// Stand-in for Google Play services' client of one API.
package com.google.android.gms.common.api;

public interface b_2 {
	void connect();

	void disconnect();

	boolean isConnected();
}
