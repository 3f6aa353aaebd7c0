package com.brabelia.junglybirds;

final class HideReadyAction implements b.a.m {
	final GameScene scene;
	HideReadyAction(GameScene scene) {
		this.scene = scene;
	}
	@Override
	public void a() {
		scene.readyTable.setVisible(false);
		// Alpha goes back to 1 so the table is opaque when update shows it again in state 0.
		scene.readyTable.setColor(0,0,0,1);
		scene.root.removeActor(scene.readyTable);
	}
}
