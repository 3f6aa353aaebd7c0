/*
 * Game screen. show builds a new GameLevel and its HUD scene and routes input first to
 * GameInputHandler, then to the HUD stage. render clears to black, then updates the level and then
 * the HUD each frame, so the HUD draws on top. The world is 10 units high, and its width follows
 * the screen's aspect ratio.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

/**
 * Ekran gry łączący level i scene
 */
public final class GameScreen implements Screen {

    public static float baseWorldSize = 10.0f;
    /**
     * Read from Gdx.graphics when the class loads, so the size is fixed at that moment. For
     * example, a 1920×1080 screen gives an aspect of 1.78 and a world 17.8 wide.
     */
    public static float screenWidth = Gdx.graphics.getWidth();
    public static float screenHeight = Gdx.graphics.getHeight();
    public static float aspectRatio = GameScreen.screenWidth / GameScreen.screenHeight;
    public static float worldWidth = GameScreen.baseWorldSize * GameScreen.aspectRatio;
    public static float worldHeight = GameScreen.baseWorldSize;
    GameLevel level;
    protected boolean touchHeld;
    private GameScene hud;
    private InputAdapter inputHandler = new GameInputHandler(this);
    GameCallbacks game;

    public GameScreen(GameCallbacks game) {
        this.game = game;
    }

    @Override
    public final void dispose() {
        this.hud.disposeResources();
    }

    @Override
    public final void hide() {
        // Leaving the screen frees the HUD's resources.
        this.hud.disposeResources();
    }

    @Override
    public final void pause() {

    }

    /**
     * Czyści ekran i w każdej klatce aktualizuje level oraz scenę
     */
    @Override
    public final void render(float deltaTime) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.level.update(deltaTime);
        this.hud.update(deltaTime);
    }

    @Override
    public final void resize(int width, int height) {

    }

    @Override
    public final void resume() {

    }

    /**
     * Metoda rozpoczynająca używanie tego screenu. Można powiedzieć, że to tu zaczyna się gra
     */
    @Override
    public final void show() {
        this.level = new GameLevel(this.game, GameScreen.worldWidth, GameScreen.worldHeight);
        this.level.init();
        this.hud = new GameScene(this.game, this.level);
        // Catches the back key so GameInputHandler can return to the menu.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(new InputMultiplexer(this.inputHandler, this.hud.getStage()));
    }
}
