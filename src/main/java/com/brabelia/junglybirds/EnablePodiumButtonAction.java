/*
 * Tween callback fired when the podium button's game-over fade ends; restores the click listener
 * removed in GameScene.update and re-enables the button.
 */
package com.brabelia.junglybirds;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class EnablePodiumButtonAction implements TweenCallback {
	final GameScene scene;

	EnablePodiumButtonAction(GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		scene.podiumButton.addListener(scene.podiumClickListener);
		scene.podiumButton.setDisabled(false);
	}
	
}
