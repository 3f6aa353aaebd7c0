/*
 * Final step of the menu's fade-out sequence: sets a new GameScreen that shares the menu's
 * callbacks. act returns true, so the action runs once and finishes.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;

final class SwitchToGameAction extends Action {

    final PlayListener listener;

    SwitchToGameAction(PlayListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final boolean act(float delta) {
        ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen(this.listener.screen.game));
        return true;
    }

}
