// The start on the phone stand-in: launches the app and plays the commands of the property "play" (a file, or
// commands split by ';' or new lines), printing after each one what the game shows.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.brabelia.junglybirds.GameLevel;
import com.brabelia.junglybirds.GameScreen;
import com.brabelia.junglybirds.GameState;
import com.google.android.gms.games.c;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		String commands = System.getProperty("play", "");
		if (new File(commands).isFile()) commands = new String(Files.readAllBytes(new File(commands).toPath()));
		Phone phone = new Phone();
		System.out.println("> start");
		show(phone);
		for (String command : commands.split("[;\n]")) {
			String[] word = command.trim().split("\\s+");
			if (word[0].isEmpty()) continue;
			System.out.println("> " + command.trim());
			switch (word[0]) {
			case "tap": phone.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "down": phone.touchDown(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "up": phone.touchUp(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
			case "back": phone.back(); break;
			case "scroll": phone.scroll(Integer.parseInt(word[1])); break;
			case "wait": phone.waitFor(Float.parseFloat(word[1])); break;
			case "account": phone.addAccount(word[1]); break;
			case "result":
				int code = word[1].equals("ok") ? Activity.RESULT_OK : word[1].equals("cancel") ? Activity.RESULT_CANCELED
					: Integer.parseInt(word[1]);
				if (!phone.result(code)) System.out.println("no screen waits for a result");
				break;
			default: System.out.println("unknown command; commands: tap X Y, down X Y, up X Y (fractions of the screen), back, "
				+ "scroll N, wait SECONDS, account NAME, result ok|cancel|CODE");
			}
			show(phone);
			if (phone.activity.isDestroyed()) break;
		}
	}

	/** The dialogs that the app opened, of those already printed. */
	private static int shownDialogs;

	/** The game screen's level, which the screen keeps to its package. */
	private static GameLevel level(Screen screen) throws ReflectiveOperationException {
		Field level = GameScreen.class.getDeclaredField("level");
		level.setAccessible(true);
		return (GameLevel) level.get(screen);
	}

	private static void show(Phone phone) throws ReflectiveOperationException {
		if (phone.activity.isDestroyed()) {
			System.out.println("the app has closed");
			return;
		}
		StringBuilder out = new StringBuilder();
		Screen screen = ((Game) Gdx.app.getApplicationListener()).getScreen();
		out.append("screen: ").append(screen.getClass().getSimpleName());
		out.append(", state: ").append(GameState.state);
		out.append(", ad: ").append(phone.adView().getVisibility() == View.VISIBLE ? "shown" : "hidden");
		if (screen instanceof GameScreen) {
			GameLevel level = level(screen);
			OrthographicCamera camera = level.camera;
			Vector2 bird = level.getBird().getBody().getPosition();
			Vector3 onScreen = camera.project(new Vector3(bird.x, bird.y, 0));
			out.append(String.format(", zoom %.1f, bird at y %.2f", camera.zoom, 1 - onScreen.y / Gdx.graphics.getHeight()));
		}
		out.append('\n');
		InputProcessor input = Gdx.input.getInputProcessor();
		if (input instanceof InputMultiplexer) input = ((InputMultiplexer) input).getProcessors().peek();
		if (input instanceof Stage) describe(((Stage) input).getRoot(), (Stage) input, out);
		for (Intent intent = phone.nextStarted(); intent != null; intent = phone.nextStarted())
			out.append("started: ").append(intent.getAction()).append(' ').append(intent.getData() == null ? "" : intent.getData())
				.append(' ').append(intent.getExtras() == null ? "" : intent.getExtras()).append('\n');
		for (; shownDialogs < ShadowDialog.getShownDialogs().size(); shownDialogs++) {
			Dialog dialog = ShadowDialog.getShownDialogs().get(shownDialogs);
			out.append("dialog: ").append(dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getMessage() : dialog)
				.append('\n');
		}
		out.append("services: accounts ").append(java.util.Arrays.toString(AccountManager.get(phone.activity).getAccountsByType("com.google")))
			.append(", leaderboard best ").append(c.h.best).append(", unlocked ").append(c.g.unlocked).append(", steps ").append(c.g.steps);
		System.out.println(out);
	}

	/** Visible labels with their text and visible buttons with where they are, in fractions of the screen. */
	private static void describe(Group group, Stage stage, StringBuilder out) {
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible()) continue;
			if (actor instanceof Label || actor instanceof Button) {
				Vector2 centre = stage.stageToScreenCoordinates(actor.localToStageCoordinates(
					new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
				String name = "button";
				for (EventListener listener : actor.getListeners())
					if (!listener.getClass().getSimpleName().isEmpty()) name = "button " + listener.getClass().getSimpleName();
				out.append(actor instanceof Label ? "text \"" + ((Label) actor).getText() + "\"" : name)
					.append(String.format(" at %.2f %.2f", centre.x / Gdx.graphics.getWidth(), centre.y / Gdx.graphics.getHeight()))
					.append(actor instanceof Button && ((Button) actor).isDisabled() ? " (disabled)" : "")
					.append('\n');
			}
			if (actor instanceof Group) describe((Group) actor, stage, out);
		}
	}
}
