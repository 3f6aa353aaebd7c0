/*
 * Tween callback that plays the scene's flap sound; GameScene queues it as a call tween when the
 * game-over panel appears.
 */
package com.brabelia.junglybirds;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class PlayFlapSoundAction implements TweenCallback {
	final GameScene scene;

	PlayFlapSoundAction(GameScene scene) {	
		this.scene = scene;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		scene.flapSound.play();
	}
	
}
