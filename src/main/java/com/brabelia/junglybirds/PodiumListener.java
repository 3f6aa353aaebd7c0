/*
 * Leaderboard button listener: a click asks the game callbacks to show the leaderboard.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PodiumListener extends ClickListener {

    final MenuScreen screen;

    PodiumListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        this.screen.game.showLeaderboard();
    }

}
