/*
 * Static holder around one e instance, a: a common.api.a_2 built from a alone, two s values built
 * from fixed strings, and four objects of types b_2, c, a_2 and n, each constructed with a.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.s;
import com.google.android.gms.internal.kz;
import com.google.android.gms.internal.la;
import com.google.android.gms.internal.lb;
import com.google.android.gms.internal.ld;

public final class d {
	static final com.google.android.gms.common.api.c a = new e();
	public static final com.google.android.gms.common.api.a_2 b = new com.google.android.gms.common.api.a_2(a);
	public static final s c = new s("https://www.googleapis.com/auth/plus.login");
	public static final s d = new s("https://www.googleapis.com/auth/plus.me");
	public static final b_2 e = new lb(a);
	public static final c f = new ld(a);
	public static final a_2 g = new kz(a);
	public static final n h = new la(a);

}
