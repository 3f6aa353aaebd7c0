/*
 * Get-ready button handler; every tap starts the fade of the ready message, but only a tap in
 * state 0 begins play and flaps the bird.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

//Starts the game
final class StartClickListener extends ClickListener {
	
	final GameScene scene;
	
	StartClickListener(GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		scene.fadeOutReadyMessage();
		// 0: ready, 1: playing
		if (GameState.state == 0) {
			GameState.state = 1;
			scene.model.getBird().flap();
		}
	}
}
