// The start on the phone stand-in: launches the app and plays the commands of the property "play" (a file, or
// commands split by ';' or new lines), printing after each one what the game shows.
package phone;

import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.brabelia.junglybirds.GameState;
import com.google.android.gms.games.c;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
			case "result": System.out.println(phone.result(word[1].equals("ok")) ? "" : "no screen waits for a result"); break;
			default: System.out.println("unknown command; commands: tap X Y, down X Y, up X Y (fractions of the screen), back, "
				+ "scroll N, wait SECONDS, account NAME, result ok|cancel");
			}
			show(phone);
			if (phone.activity.isDestroyed()) break;
		}
	}

	private static void show(Phone phone) {
		if (phone.activity.isDestroyed()) {
			System.out.println("the app has closed");
			return;
		}
		StringBuilder out = new StringBuilder();
		out.append("screen: ").append(((Game) Gdx.app.getApplicationListener()).getScreen().getClass().getSimpleName());
		out.append(", state: ").append(GameState.state);
		out.append(", ad: ").append(phone.adView().getVisibility() == View.VISIBLE ? "shown" : "hidden").append('\n');
		InputProcessor input = Gdx.input.getInputProcessor();
		if (input instanceof InputMultiplexer) input = ((InputMultiplexer) input).getProcessors().peek();
		if (input instanceof Stage) describe(((Stage) input).getRoot(), (Stage) input, out);
		for (Intent intent = phone.nextStarted(); intent != null; intent = phone.nextStarted())
			out.append("started: ").append(intent.getAction()).append(' ').append(intent.getData() == null ? "" : intent.getData())
				.append(' ').append(intent.getExtras() == null ? "" : intent.getExtras()).append('\n');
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
