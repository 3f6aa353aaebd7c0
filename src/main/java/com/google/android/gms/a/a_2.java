/*
 * Static holder: a b_2 instance and an s built from a fixed string, combined into one
 * common.api.a_2.
 */
package com.google.android.gms.a;

import com.google.android.gms.common.api.c;
import com.google.android.gms.common.api.s;

public final class a_2 {
	static final c a = new b_2();
	public static final s b = new s("https://www.googleapis.com/auth/appstate");
	public static final com.google.android.gms.common.api.a_2 c = new com.google.android.gms.common.api.a_2(a, b);
}
