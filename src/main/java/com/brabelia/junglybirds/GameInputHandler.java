/*
 * Game-screen input: the back key returns to a new menu with the ad hidden, the scroll wheel
 * changes the camera zoom, and a touch flaps the bird once per press.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Input.Keys;

final class GameInputHandler extends InputAdapter {

    final GameScreen screen;

    GameInputHandler(GameScreen gameScreen) {
        this.screen = gameScreen;
    }

    @Override
    public final boolean keyDown(int keycode) {

        if (keycode == Keys.BACK) {
            this.screen.game.setAdVisible(false);
            ((Game) Gdx.app.getApplicationListener()).setScreen(new MenuScreen(this.screen.game));
        }
        // Every key counts as handled, so the HUD stage after this handler in the multiplexer gets
        // no key events.
        return true;
    }

    @Override
    public final boolean scrolled(float amountX, float amountY) {
        // One notch of +1 adds 0.2 to the zoom.
        this.screen.level.camera.zoom += amountY / 5.0f;

        return false;
    }

    @Override
    public final boolean touchDown(int x, int y, int pointer, int button) {
        // touchHeld stops a second finger from flapping again before a release. Returning false
        // lets the HUD stage see the touch too.
        if (!this.screen.touchHeld) {
            this.screen.level.getBird().flap();
            this.screen.touchHeld = true;
        }
        return false;
    }

    @Override
    public final boolean touchUp(int x, int y, int pointer, int button) {
        this.screen.touchHeld = false;
        return false;
    }

}
