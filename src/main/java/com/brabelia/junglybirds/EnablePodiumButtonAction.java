package com.brabelia.junglybirds;

final class EnablePodiumButtonAction implements b.a.m {
	final GameScene scene;

	EnablePodiumButtonAction(GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public void a() {
		// Puts back the listener that update removed at game end.
		scene.podiumButton.addListener(scene.podiumClickListener);
		scene.podiumButton.setDisabled(false);
	}
	
}
