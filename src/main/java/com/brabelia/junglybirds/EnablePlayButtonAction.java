/*
 * Tween callback that, once the play button's game-over fade ends, reattaches its click listener
 * and enables the button again.
 */
package com.brabelia.junglybirds;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class EnablePlayButtonAction implements TweenCallback {
	final GameScene scene;
	
	EnablePlayButtonAction(GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		scene.playButton.addListener(scene.playClickListener);
		scene.playButton.setDisabled(false);
	}
	
}
