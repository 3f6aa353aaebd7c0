/*
 * Implements c by returning an fo built from the context, callbacks, listener and the settings'
 * a() and c() values, the latter as a String array; the options argument is not read. Its a()
 * returns Integer.MAX_VALUE.
 */
package com.google.android.gms.a;

import android.content.Context;

import com.google.android.gms.common.api.c;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.l;
import com.google.android.gms.internal.dt;
import com.google.android.gms.internal.fo;

final class b_2
implements c
{

	b_2()
	{
	}

	@Override
	public com.google.android.gms.common.api.b_2 a(Context context, dt clientsettings, i options, k callbacks, l listener)
	{
		return new fo(context, callbacks, listener, clientsettings.a(), clientsettings.c().toArray(new String[0]));
	}

	@Override
	public int a() {
		return Integer.MAX_VALUE;
	}
}
