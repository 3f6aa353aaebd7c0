/*
 * Rate button listener: a click asks the platform to open the game's store page with whatever
 * handles web addresses.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RateListener extends ClickListener {

    final MenuScreen screen;

    RateListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
    }

}
