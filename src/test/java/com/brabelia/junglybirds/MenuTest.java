/*
 * Checks the menu on a simulated phone: the layout built at launch, the play button's fade into
 * the game screen, the two view intents, and the podium button. The podium button signs in first
 * and opens the leaderboard once connected. Taps are fractions of the screen from its top left, so
 * they depend on the menu's layout.
 */
package com.brabelia.junglybirds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	Phone phone;

	@Before
	public void launch() throws Exception {
		phone = new Phone();
	}

	Object screen() {
		return ((Game) Gdx.app.getApplicationListener()).getScreen();
	}

	@Test
	public void launchShowsTheGameViewWithTheAdHiddenOverItAndTheMenu() {
		ViewGroup layout = (ViewGroup) phone.gameView.getParent();
		assertSame(phone.gameView, layout.getChildAt(0));
		// The ad view follows the game view in the layout, so it draws over it; it starts hidden
		// with a request already set.
		assertSame(phone.activity.adView, layout.getChildAt(1));
		assertEquals(View.GONE, phone.activity.adView.getVisibility());
		assertNotNull(((AdView) phone.activity.adView).getRequest());
		assertNotNull(phone.activity.gameServices.getApiClient());
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void playFadesOutThenShowsTheGame() {
		phone.tap(0.7f, 0.77f);
		// The fade takes between 0.3 and 0.6 seconds: after the first wait the menu is still
		// showing, and after the second the game is.
		phone.waitFor(0.3f);
		assertTrue(screen() instanceof MenuScreen);
		phone.waitFor(0.3f);
		assertTrue(screen() instanceof GameScreen);
	}

	@Test
	public void rateAndFacebookOpenTheirPages() {
		phone.tap(0.87f, 0.06f);
		Intent rate = phone.nextStarted();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=YOUR_APP_ID", rate.getDataString());
		phone.tap(0.15f, 0.06f);
		assertEquals("https://www.facebook.com/ExampleFanPage", phone.nextStarted().getDataString());
	}

	@Test
	public void podiumSignsInThenOpensTheLeaderboard() {
		// With no account on the device, the podium tap starts the add-account screen under a code
		// other than 100.
		phone.tap(0.29f, 0.77f);
		IntentForResult signIn = shadowOf(phone.activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_ADD_ACCOUNT, signIn.intent.getAction());
		assertNotEquals(100, signIn.requestCode);
		shadowOf(phone.activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
		// Cancelling that screen runs the helper's failure path. SIGN_IN_REQUIRED comes from the
		// failed connection and RESULT_CANCELED from the cancelled screen.
		assertEquals("SignInFailureReason(serviceErrorCode:SIGN_IN_REQUIRED,activityResultCode:RESULT_CANCELED)",
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		phone.tap(0.29f, 0.77f);
		signIn = shadowOf(phone.activity).getNextStartedActivityForResult();
		// After an account is added and the screen returns OK, the helper connects again, and the
		// completed sign-in opens the hall-of-fame leaderboard under code 100.
		phone.addAccount("player@example.com");
		shadowOf(phone.activity).receiveResult(signIn.intent, Activity.RESULT_OK, null);
		IntentForResult leaderboard = shadowOf(phone.activity).getNextStartedActivityForResult();
		assertEquals(100, leaderboard.requestCode);
		assertEquals(phone.activity.getString(R.string.leaderboard_hall_of_fame), leaderboard.intent.getStringExtra("leaderboard_id"));

		// Once signed in, a podium tap goes straight to the leaderboard.
		phone.tap(0.29f, 0.77f);
		assertEquals(100, shadowOf(phone.activity).getNextStartedActivityForResult().requestCode);
	}
}
