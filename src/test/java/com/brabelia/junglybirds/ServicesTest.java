/*
 * Drives MainActivity's game-services and ad calls directly. It covers submissions that do nothing
 * until signed in, and ad-visibility messages that only take effect on the next frame. It also
 * covers how activity results are routed between the leaderboard's code 100 and the helper's 9001.
 */
package com.brabelia.junglybirds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.games.c;

import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	Phone phone;
	MainActivity activity;

	@Before
	public void launch() throws Exception {
		phone = new Phone();
		activity = phone.activity;
		// These are static fields of c, so their entries are cleared for each test.
		c.h.best.clear();
		c.g.unlocked.clear();
		c.g.steps.clear();
	}

	void signIn() {
		phone.addAccount("player@example.com");
		activity.gameServices.signIn();
		shadowOf(activity).getNextStartedActivityForResult();
	}

	String id(int resource) {
		return activity.getString(resource);
	}

	@Test
	public void submitScoreSendsTheScoreAndOneAchievementByBandWhenSignedIn() {
		activity.submitScore(500);
		// Before sign-in a submit leaves both collections empty.
		assertTrue(c.h.best.isEmpty() && c.g.unlocked.isEmpty());
		signIn();
		// Each pair of scores straddles a band edge: 14 unlocks nothing, from 15 beginner, 40
		// amateur, 75 getting serious, 150 amazing, 300 master and 1000 demigod. Each submit must
		// unlock only its own band's achievement.
		int[] scores = {14, 15, 39, 40, 74, 75, 149, 150, 299, 300, 999, 1000};
		int[] bands = {0, R.string.achievement_beginner, R.string.achievement_beginner, R.string.achievement_amateur,
			R.string.achievement_amateur, R.string.achievement_getting_serious, R.string.achievement_getting_serious,
			R.string.achievement_amazing, R.string.achievement_amazing, R.string.achievement_master, R.string.achievement_master,
			R.string.achievement_demigod};
		for (int i = 0; i < scores.length; i++) {
			c.g.unlocked.clear();
			activity.submitScore(scores[i]);
			assertEquals("score " + scores[i], bands[i] == 0 ? Set.of() : Set.of(id(bands[i])), c.g.unlocked);
		}
		// After the loop c.h.best holds 1000, the last and highest score submitted.
		assertEquals(1000, c.h.best.get(id(R.string.leaderboard_hall_of_fame)).intValue());
	}

	@Test
	public void persistenceAchievementsUnlockAndIncrementAllFourWhenSignedIn() {
		// Before sign-in, both calls leave the collections empty.
		activity.unlockPersistenceAchievements();
		activity.incrementPersistenceAchievements(3);
		assertTrue(c.g.unlocked.isEmpty() && c.g.steps.isEmpty());
		signIn();
		activity.unlockPersistenceAchievements();
		activity.incrementPersistenceAchievements(3);
		// Increments of 3, then 0, then -2 must leave each of the four achievements at 3 steps.
		activity.incrementPersistenceAchievements(0);
		activity.incrementPersistenceAchievements(-2);
		Set<String> four = Set.of(id(R.string.achievement_persistent_player), id(R.string.achievement_addicted_player),
			id(R.string.achievement_endless_madness), id(R.string.achievement_inhuman_persistence));
		assertEquals(four, c.g.unlocked);
		assertEquals(four, c.g.steps.keySet());
		assertEquals(Set.of(3), Set.copyOf(c.g.steps.values()));
	}

	@Test
	public void adVisibilityIsQueuedAndOnlyZeroAndOneCount() {
		// setAdVisible works through adHandler, so the view changes only after a frame idles the
		// main looper; a message of 2 leaves the view as it was.
		activity.setAdVisible(true);
		assertEquals(View.GONE, activity.adView.getVisibility());
		phone.frame();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		activity.adHandler.sendEmptyMessage(2);
		phone.frame();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		activity.setAdVisible(false);
		phone.frame();
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	@Test
	public void aReconnectRequestFromTheLeaderboardReconnectsAndOtherResultsGoToTheHelper() {
		signIn();
		// A cancelled leaderboard result starts nothing; 10001 reconnects the client and opens the
		// leaderboard again under code 100.
		activity.onActivityResult(100, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		activity.onActivityResult(100, 10001, null);
		assertTrue(activity.gameServices.isSignedIn());
		assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);

		// With the client disconnected, a 9001 result other than OK fails. serviceErrorCode still
		// holds 0, named SUCCESS, and 10002 names RESULT_SIGN_IN_FAILED. An OK result then
		// connects again.
		activity.gameServices.getApiClient().disconnect();
		activity.onActivityResult(9001, 10002, null);
		assertEquals("SignInFailureReason(serviceErrorCode:SUCCESS,activityResultCode:RESULT_SIGN_IN_FAILED)",
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		activity.onActivityResult(9001, Activity.RESULT_OK, null);
		assertTrue(activity.gameServices.isSignedIn());
	}
}
