/*
 * Play button listener: fades the menu stage out over half a second, then runs SwitchToGameAction,
 * so the game screen replaces the menu only after the fade ends.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayListener extends ClickListener {

    final MenuScreen screen;

    PlayListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.screen.stage.addAction(Actions.sequence(Actions.fadeOut(0.5f), new SwitchToGameAction(this)));
    }

}
