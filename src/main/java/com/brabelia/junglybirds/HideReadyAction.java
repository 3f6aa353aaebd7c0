/*
 * Tween callback run when the ready message finishes fading out: hides the table and restores full
 * alpha so it reappears opaque when shown again.
 */
package com.brabelia.junglybirds;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class HideReadyAction implements TweenCallback {
	final GameScene scene;
	HideReadyAction(GameScene scene) {
		this.scene = scene;
	}
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		scene.readyTable.setVisible(false);
		scene.readyTable.setColor(0,0,0,1);
		scene.root.removeActor(scene.readyTable);
	}
}
