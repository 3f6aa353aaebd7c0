/*
 * Podium button click handler that asks the host, through GameCallbacks, to show the leaderboard.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PodiumClickListener extends ClickListener {
	final GameScene scene;
	
	PodiumClickListener(GameScene scene) {
		this.scene = scene;
	}
	@Override
	public void clicked (InputEvent event, float x, float y) {
		scene.listener.showLeaderboard();
	}

}
