package com.brabelia.junglybirds;

final class PlayFlapSoundAction implements b.a.m {
	final GameScene scene;

	PlayFlapSoundAction(GameScene scene) {	
		this.scene = scene;
	}
	
	@Override
	public void a() {
		// Uses the scene's sound, which is invalid after disposeResources.
		scene.flapSound.play();
	}
	
}
