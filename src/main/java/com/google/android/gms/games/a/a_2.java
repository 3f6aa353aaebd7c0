/*
 * Three calls on a client d and a string id; one also takes an integer amount.
 */
package com.google.android.gms.games.a;

import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.o;

public interface a_2 {
	o a(d client, String id);

	o a(d client, String id, int amount);

	void b(d client, String id);
}
