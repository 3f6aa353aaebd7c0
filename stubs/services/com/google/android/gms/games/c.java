// Stand-in for Google Play games services: its API and scope, leaderboards (best score per id) and achievements
// (unlocked ids, steps per id), kept here in memory; calls need a connected client.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.*;
import com.google.android.gms.internal.dt;
import java.util.*;

public final class c {
	public static final s SCOPE = new s("https://www.googleapis.com/auth/games");
	public static final a_2 API = new a_2(new com.google.android.gms.common.api.c() {
		public b_2 a(Context context, dt settings, i options, k callbacks, l listener) { return new Client(); }
		public int a() { return 1; }
	}, SCOPE);
	public static final Leaderboards h = new Leaderboards();
	public static final Achievements g = new Achievements();

	static final class Client implements b_2 {
		boolean on;
		public void connect() { on = true; }
		public void disconnect() { on = false; }
		public boolean isConnected() { return on; }
	}

	static void check(d client) {
		if (!client.isConnected())
			throw new IllegalStateException("Not connected");
	}

	public static final class Leaderboards {
		/** Best score per leaderboard id. */
		public final Map<String, Integer> best = new HashMap<>();

		/** The screen showing that leaderboard. */
		public Intent a(d client, String id) {
			check(client);
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("leaderboard_id", id);
		}

		public void a(d client, String id, int score) {
			check(client);
			best.merge(id, score, Math::max);
		}
	}

	public static final class Achievements implements com.google.android.gms.games.a.a_2 {
		public final Set<String> unlocked = new HashSet<>();
		/** Steps added per achievement id. */
		public final Map<String, Integer> steps = new HashMap<>();

		public o a(d client, String id) {
			b(client, id);
			return new o();
		}

		public o a(d client, String id, int amount) {
			check(client);
			steps.merge(id, amount, Integer::sum);
			return new o();
		}

		public void b(d client, String id) {
			check(client);
			unlocked.add(id);
		}
	}
}
