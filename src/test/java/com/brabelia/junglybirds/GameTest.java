/*
 * Plays the game screen end to end on a simulated phone. Each test builds a Phone and taps the
 * menu's play spot to enter the game. It then drives frames, touches and the bird's physics body,
 * and reads the screen, its private hud, the saved scores and the c.h and c.g collections. ghost
 * switches the bird's collisions off so a run lasts, and signIn adds an account before connecting
 * the games client.
 */
package com.brabelia.junglybirds;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.utils.Array;
import com.brabelia.junglybirds.hud.ScoreSaver;
import com.google.android.gms.games.c;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	Phone phone;

	@Before
	public void play() throws Exception {
		phone = new Phone();
	}

	void signIn() {
		// These are static fields of c, so they are cleared before a sign-in to drop entries left
		// by earlier tests.
		c.h.best.clear();
		c.g.unlocked.clear();
		c.g.steps.clear();
		phone.addAccount("player@example.com");
		phone.activity.gameServices.signIn();
		// Clears any activity the connect started for a result, so later checks of that queue see
		// only what the game itself starts.
		shadowOf(phone.activity).getNextStartedActivityForResult();
	}

	void enterGame() {
		// The menu fades out before the game screen appears, so a second of frames lets the switch
		// finish.
		phone.tap(0.7f, 0.77f);
		phone.waitFor(1);
	}

	GameScreen screen() {
		return (GameScreen) ((Game) Gdx.app.getApplicationListener()).getScreen();
	}

	/**
	 * hud is private in GameScreen, so reflection reads it from the current screen.
	 */
	GameScene hud() throws ReflectiveOperationException {
		Field hud = GameScreen.class.getDeclaredField("hud");
		hud.setAccessible(true);
		return (GameScene) hud.get(screen());
	}

	Body bird() {
		return screen().level.getBird().getBody();
	}

	/** Lets the bird pass through everything, or collide again. */
	void ghost(boolean ghost) {
		Filter filter = bird().getFixtureList().get(0).getFilterData();
		// A mask of 0 matches no category, so nothing collides; -1 sets every bit and restores
		// contacts. The changed filter is passed back through setFilterData so the fixture takes
		// it.
		filter.maskBits = (short) (ghost ? 0 : -1);
		bird().getFixtureList().get(0).setFilterData(filter);
	}

	@Test
	public void readyTapStartsTheRunWithAFlapAndFadesTheMessage() throws Exception {
		enterGame();
		// The test expects state 0 before the first tap and 1 after it; the tap's flap gives an
		// upward velocity, and the ready message is gone within 1.1 seconds.
		assertEquals(0, GameState.state);
		assertTrue(hud().readyTable.isVisible());
		phone.tap(0.5f, 0.5f);
		assertEquals(1, GameState.state);
		assertTrue(bird().getLinearVelocity().y > 0);
		phone.waitFor(1.1f);
		assertFalse(hud().readyTable.isVisible());
	}

	@Test
	public void flapsOncePerTouchBelowTheCeilingAndHoversWhileWaiting() throws Exception {
		enterGame();
		phone.waitFor(2);
		// While waiting, the bird hovers within 1 unit of height 0.
		assertEquals(0, bird().getPosition().y, 1);
		phone.tap(0.5f, 0.5f);
		ghost(true);
		phone.waitFor(0.25f);
		assertTrue(bird().getAngle() > 0);
		// The camera follows the bird, keeping the bird one fifth of the world width left of the
		// camera's centre.
		assertEquals(bird().getPosition().x + GameScreen.worldWidth / 5, screen().level.camera.position.x, 0.1f);
		phone.waitFor(0.75f);
		// A quarter second after a flap the bird noses up; a second after it, the bird is falling
		// and noses down.
		assertTrue(bird().getAngle() < 0);
		assertTrue(bird().getLinearVelocity().y < 0);
		phone.touchDown(0.2f, 0.2f);
		assertTrue(bird().getLinearVelocity().y > 0);
		phone.waitFor(0.5f);
		// A second touchDown without lifting the finger; the assertion expects the bird to be
		// falling afterwards.
		phone.touchDown(0.2f, 0.2f);
		assertTrue("a held touch flaps again", bird().getLinearVelocity().y < 0);
		phone.touchUp(0.2f, 0.2f);
		// Moves the bird to height 5.5, which the test treats as above the ceiling, where a tap
		// must not give an upward velocity.
		bird().setTransform(bird().getPosition().x, 5.5f, 0);
		phone.tap(0.2f, 0.2f);
		assertTrue("flapped above the ceiling", bird().getLinearVelocity().y <= 0);
	}

	@Test
	public void pipePairsSpawnAheadWithTheGapAndTheScoreCountsThem() throws Exception {
		enterGame();
		phone.tap(0.5f, 0.5f);
		ghost(true);
		// Seven seconds of ghosted flight pass enough pipe pairs for a score of at least 3.
		phone.waitFor(7);
		int score = screen().level.score;
		assertTrue(score >= 3);
		assertEquals("" + score, hud().scoreLabel.getText().toString());
		Array<Body> bodies = new Array<>();
		screen().level.world.getBodies(bodies);
		bodies.removeValue(bird(), true);
		// The first body with no user data is removed along with the bird; the count that follows
		// expects only pipe bodies to be left.
		bodies.removeValue(bodies.select(body -> body.getUserData() == null).iterator().next(), true);
		// Sorting on x * 100 + y orders bodies by x, then by y within a pair. For example, a
		// bottom pipe at x 10, y -3 gives 997 and the top at x 10, y 5 gives 1005, so each pair's
		// bottom comes just before its top.
		bodies.sort((a, b) -> Float.compare(a.getPosition().x * 100 + a.getPosition().y, b.getPosition().x * 100 + b.getPosition().y));
		// Two bodies per pair: the pairs already counted by the score plus two more, so a score of
		// 3 means 10 bodies.
		assertEquals(2 * (score + 2), bodies.size);
		Body bottom = bodies.get(bodies.size - 2), top = bodies.peek();
		assertTrue(top.getPosition().x > screen().level.camera.position.x + GameScreen.worldWidth / 2);
		// Taking half the world height off the top pipe's centre, and adding it to the bottom
		// pipe's, gives the gap between them, which must be 2.2.
		assertEquals(2.2f, top.getPosition().y - GameScreen.worldHeight / 2 - (bottom.getPosition().y + GameScreen.worldHeight / 2), 0.01f);
		// Consecutive pairs must sit at different heights.
		assertNotEquals(bottom.getPosition().y, bodies.get(bodies.size - 4).getPosition().y);
	}

	@Test
	public void aCrashShowsTheGameOverPanelAndSavesAndSubmitsTheBest() throws Exception {
		signIn();
		enterGame();
		phone.tap(0.5f, 0.5f);
		ghost(true);
		phone.waitFor(4);
		ghost(false);
		// Collisions are back on and the bird is set at height 0 moving forward; the loop that
		// follows runs until state 3, so it relies on the bird hitting something.
		bird().setTransform(bird().getPosition().x, 0, 0);
		bird().setLinearVelocity(3, 0);
		while (GameState.state != 3) phone.frame();
		int score = screen().level.score;
		assertTrue(score > 0);
		GameScene hud = hud();
		assertEquals(3, GameState.state);
		// On game over the banner ad shows, and the play button stays disabled until about a
		// second later.
		assertEquals(View.VISIBLE, phone.adView().getVisibility());
		assertTrue(hud.gameOverTable.isVisible());
		assertFalse(hud.scoreLabel.isVisible());
		assertTrue(hud.playButton.isDisabled());
		assertEquals("" + score, hud.scoreValue.getText().toString());
		assertEquals("" + score, hud.bestScoreValue.getText().toString());
		// ScoreSaver now holds this score as the best, and readOther gives 1 after this first
		// game.
		assertEquals(score, ScoreSaver.loadScore().intValue());
		assertEquals(1, ScoreSaver.readOther().intValue());
		// Being signed in, the score reached c.h.best under the hall-of-fame leaderboard id, and
		// the inhuman-persistence achievement is in c.g.unlocked.
		assertEquals(score, c.h.best.get(phone.activity.getString(R.string.leaderboard_hall_of_fame)).intValue());
		assertTrue(c.g.unlocked.contains(phone.activity.getString(R.string.achievement_inhuman_persistence)));
		// A podium tap while the panel's buttons are still disabled starts nothing.
		phone.tap(0.33f, 0.65f);
		assertNull(shadowOf(phone.activity).getNextStartedActivityForResult());
		phone.waitFor(1);
		assertFalse(hud.playButton.isDisabled());
		assertFalse(hud.podiumButton.isDisabled());
		// Once the buttons are enabled, the same tap starts the leaderboard screen with request
		// code 100.
		phone.tap(0.33f, 0.65f);
		assertEquals(100, shadowOf(phone.activity).getNextStartedActivityForResult().requestCode);

		// The panel's play spot returns to state 0, hides the ad and the panel, shows the ready
		// message and zeroes the score.
		phone.tap(0.68f, 0.65f);
		assertEquals(0, GameState.state);
		assertEquals(View.GONE, phone.adView().getVisibility());
		assertFalse(hud.gameOverTable.isVisible());
		assertTrue(hud.scoreLabel.isVisible());
		assertTrue(hud.readyTable.isVisible());
		assertEquals(0, screen().level.score);
	}

	@Test
	public void backInTheGameReturnsToTheMenuAndBackThereLeaves() throws Exception {
		enterGame();
		// Each wheel step changes the zoom by 0.2 from 1: two steps up give 0.6, then one step
		// down gives 0.8.
		phone.scroll(2);
		assertEquals(0.6f, screen().level.camera.zoom, 0.001f);
		phone.scroll(-1);
		assertEquals(0.8f, screen().level.camera.zoom, 0.001f);
		// Back in the game returns to the menu and hides the ad; back on the menu finishes and
		// destroys the activity.
		phone.back();
		assertTrue(((Game) Gdx.app.getApplicationListener()).getScreen() instanceof MenuScreen);
		assertEquals(View.GONE, phone.adView().getVisibility());
		phone.back();
		assertTrue(phone.activity.isDestroyed());
	}

	@Test
	public void aNewLevelLoadsTheSavedBestAndGamesPlayed() throws Exception {
		// Values saved before the game starts must appear in the level, and the games-played count
		// must reach the endless-madness achievement's steps.
		ScoreSaver.writeOther(7);
		ScoreSaver.saveScore(42);
		signIn();
		enterGame();
		assertEquals(42, screen().level.bestScore);
		assertEquals(7, screen().level.gamesPlayed);
		assertEquals(7, c.g.steps.get(phone.activity.getString(R.string.achievement_endless_madness)).intValue());
		// One more game played: the next level adds only that one.
		ScoreSaver.writeOther(8);
		// Building a GameLevel directly is enough for it to read the saved values again.
		new GameLevel(screen().game, 1, 1);
		assertEquals(8, c.g.steps.get(phone.activity.getString(R.string.achievement_endless_madness)).intValue());
		Preferences preferences = Gdx.app.getPreferences("encryption");
		// A negative saved best reads back as 0.
		ScoreSaver.saveScore(-5);
		assertEquals(0, new GameLevel(screen().game, 1, 1).bestScore);
		// With the strings under "Hash" and "other" replaced by text that doesn't parse, both the
		// best score and games played fall back to 0.
		preferences.putString("Hash", "not base64").putString("other", "x").flush();
		assertEquals(0, new GameLevel(screen().game, 1, 1).bestScore);
		assertEquals(0, new GameLevel(screen().game, 1, 1).gamesPlayed);
	}
}
