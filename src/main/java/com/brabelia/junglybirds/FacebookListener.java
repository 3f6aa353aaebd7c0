/*
 * Click listener for the menu's fan-page button: a click asks the platform to open a fixed web
 * page. The stored menu screen is never used.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FacebookListener extends ClickListener {

    final MenuScreen screen;

    FacebookListener(MenuScreen menuScreen) {
        this.screen = menuScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        Gdx.net.openURI("https://www.facebook.com/ExampleFanPage");
    }

}
