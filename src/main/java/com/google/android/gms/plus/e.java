/*
 * Implements common.api.c by building a kv client. Null options become a fresh f; other options
 * pass an instanceof-f test to hp.b before the cast. The list in the options' b field, two
 * client-settings values, an empty array and the package name twice build an hu. a() returns 2.
 */
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.internal.dt;
import com.google.android.gms.internal.hp;
import com.google.android.gms.internal.hu;
import com.google.android.gms.internal.kv;

final class e
	implements com.google.android.gms.common.api.c
{

	e()
	{
	}

	@Override
	public com.google.android.gms.common.api.b_2 a(Context context, dt clientsettings, com.google.android.gms.common.api.i options,
			com.google.android.gms.common.api.k callbacks, com.google.android.gms.common.api.l listener)
	{
		f plusOptions = new f((byte) 0);
		if(options != null)
		{
			hp.b(options instanceof f, "Must provide valid PlusOptions!");
			plusOptions = (f)options;
		}
		hu plusSettings = new hu(clientsettings.a(), clientsettings.d(), plusOptions.b.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName());
		return new kv(context, callbacks, listener, plusSettings);
	}

	@Override
	public int a() {
		return 2;
	}
}
