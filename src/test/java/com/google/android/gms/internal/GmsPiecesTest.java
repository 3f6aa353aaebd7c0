/*
 * Checks pieces under com.google.android.gms under Robolectric. It writes a value to a Parcel and
 * reads it back, hand-builds parcels with an unknown entry and with a short header, and checks the
 * settings built by the client builders reached through plus.d.b and a_2.c from an account and
 * scopes.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.b_2;
import com.google.android.gms.common.internal.safeparcel.c;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first commit's Plus, AppState and parcel code, through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GmsPiecesTest {
	static ig$c read(Parcel p) {
		// Writing leaves the position at the end, so reading starts again from 0.
		p.setDataPosition(0);
		return (ig$c) new ll().createFromParcel(p);
	}

	@Test
	public void parcelRoundTripLeavesUnsetFieldsOut() {
		Parcel p = Parcel.obtain();
		ll.a(new ig$c(Set.of(1, 2), 42, "bird"), p);
		ig$c r = read(p);
		assertEquals(Set.of(1, 2), r.e());
		assertEquals(42, r.f());
		assertEquals("bird", r.g());
		p = Parcel.obtain();
		// With 1 missing from the set, the test expects 42 to be left out, so it reads back as 0,
		// and the null text stays null.
		ll.a(new ig$c(Set.of(2), 42, null), p);
		r = read(p);
		assertEquals(Set.of(2), r.e());
		assertEquals(0, r.f());
		assertNull(r.g());
	}

	@Test
	public void unknownFieldSkippedAndOverreadThrows() {
		Parcel p = Parcel.obtain();
		// The parcel gets an entry under 9 and then 7 under 1; the test expects the read to pass
		// over 9, keep 7 and mark only 1 in the set.
		int start = c.a(p);
		c.a(p, 9, "unknown", true);
		c.a(p, 1, 7);
		c.a(p, start);
		ig$c r = read(p);
		assertEquals(Set.of(1), r.e());
		assertEquals(7, r.f());
		Parcel q = Parcel.obtain();
		q.writeInt(4); // an object header claiming less than its field takes
		c.a(q, 1, 7);
		// The read must fail with b_2 instead of reading on past the claimed end.
		assertThrows(b_2.class, () -> read(q));
	}

	@Test
	public void plusClientDefaultsAndOptionsCheck() {
		Context context = RuntimeEnvironment.getApplication();
		dt settings = new dt("player@example.com", List.of("s1"));
		// The test expects the account and scopes to arrive unchanged, the plus.login option scope
		// as the default, and both package names to be the app's.
		hu h = ((kv) com.google.android.gms.plus.d.b.a.a(context, settings, null, null, null)).settings;
		assertEquals("player@example.com", h.account);
		assertArrayEquals(new String[] {"s1"}, h.scopes);
		assertArrayEquals(new String[] {"https://www.googleapis.com/auth/plus.login"}, h.optionScopes);
		assertEquals(context.getPackageName(), h.packageName);
		assertEquals(context.getPackageName(), h.callingPackage);
		// Passing an anonymous api.i as the options is rejected with this message.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
				() -> com.google.android.gms.plus.d.b.a.a(context, settings, new com.google.android.gms.common.api.i() {}, null, null));
		assertEquals("Must provide valid PlusOptions!", e.getMessage());
	}

	@Test
	public void appStateClientGetsAccountAndScopes() {
		// The a_2.c builder gets no context; the test expects the account and both scopes to
		// arrive unchanged.
		fo f = (fo) com.google.android.gms.a.a_2.c.a.a(null, new dt("player@example.com", List.of("s1", "s2")), null, null, null);
		assertEquals("player@example.com", f.account);
		assertArrayEquals(new String[] {"s1", "s2"}, f.scopes);
	}
}
