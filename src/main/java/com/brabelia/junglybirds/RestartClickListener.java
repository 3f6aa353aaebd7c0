/*
 * Play button click handler: rebuilds the game model by disposing and then initialising it, hides
 * the ad and the game-over panel, and shows the live score label again.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RestartClickListener extends ClickListener {
		
	final GameScene scene;
	
	RestartClickListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void clicked (InputEvent event, float x, float y) {
		GameLevel model = scene.model;
		
		model.dispose();
		model.init();
		
		scene.listener.setAdVisible(false);
		scene.gameOverTable.setVisible(false);
		scene.scoreLabel.setVisible(true);
	}
}
