package com.brabelia.junglybirds;

final class EnablePlayButtonAction implements b.a.m {
	final GameScene scene;
	
	EnablePlayButtonAction(GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void a() {
		// Restores the listener that update removed when the game ended.
		scene.playButton.addListener(scene.playClickListener);
		scene.playButton.setDisabled(false);
	}
	
}
