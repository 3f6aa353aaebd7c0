package com.brabelia.junglybirds;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;

/** This GameApplication is the main entry point to the game; it opens
 * the menu screen.
 */
public final class GameApplication extends Game implements ApplicationListener {
	
	private GameCallbacks callbacks;
	
	public GameApplication(GameCallbacks callbacks) {
		// The same callbacks object is handed on to MenuScreen.
		this.callbacks = callbacks;
	}

	@Override
	public final void create() {
		// The game always begins on the menu screen.
		setScreen(new MenuScreen(callbacks));
	}
}
