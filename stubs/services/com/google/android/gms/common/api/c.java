// Stand-in for Google Play services' client builder of an API: makes that API's client for a signed-in account.
package com.google.android.gms.common.api;

import android.content.Context;
import com.google.android.gms.internal.dt;

public interface c {
	b_2 a(Context context, dt settings, i options, k callbacks, l listener);

	/** Its priority. */
	int a();
}
