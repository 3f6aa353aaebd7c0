/*
 * Main menu on a scene2d stage. show loads the menu atlas and skin, hides the ad and lays out a
 * two-row table: fan-page and rate buttons in the top corners, leaderboard and play buttons at the
 * bottom. It then fades the whole stage in. Every button listener holds this screen, and the play
 * button fades out and then switches to a new GameScreen. hide disposes the stage, skin and atlas,
 * so each show starts from fresh resources.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Prosty ekran menu
 */
public final class MenuScreen implements Screen {

    /**
     * The virtual width is fixed at 1000, and the height follows the screen so the view keeps the
     * screen's proportions.
     */
    public static float virtualWidth = 1000.0f;
    public static float screenWidth = Gdx.graphics.getWidth();
    public static float aspectRatio;
    public static float screenHeight;
    public static float viewWidth;
    public static float viewHeight;
    Stage stage;
    private Skin skin;
    private Table table;
    private Button playButton;
    private Button rateButton;
    private Button podiumButton;
    private Button facebookButton;
    private TextureAtlas atlas;
    GameCallbacks game;

    static {
        // Unlike in GameScreen, the aspect here is height over width. For example, a 1080×1920
        // portrait screen gives 1.78 and a 1000×1778 view.
        screenHeight = Gdx.graphics.getHeight();
        aspectRatio = MenuScreen.screenHeight / MenuScreen.screenWidth;
        viewWidth = MenuScreen.virtualWidth;
        viewHeight = MenuScreen.virtualWidth * MenuScreen.aspectRatio;
    }

    public MenuScreen(GameCallbacks game) {
        this.game = game;
    }

    @Override
    public final void dispose() {
        this.stage.dispose();
        this.skin.dispose();
        this.atlas.dispose();
    }

    @Override
    public final void hide() {
        // Switching away from the menu calls hide, which frees its resources at that point.
        this.dispose();
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void render(float deltaTime) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.act(deltaTime);
        this.stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void resume() {
    }

    /**
     * Buduje strukturę sceny wraz z przyciskami
     */
    @Override
    public final void show() {
        // The stretch viewport maps the virtual view onto the whole screen, and because the view
        // matches the screen's proportions, nothing is distorted.
        this.stage = new Stage(new StretchViewport(MenuScreen.viewWidth, MenuScreen.viewHeight));
        // Lets the back key reach the platform again, undoing the capture made by the game screen.
        Gdx.input.setCatchBackKey(false);
        Gdx.input.setInputProcessor(this.stage);
        this.atlas = new TextureAtlas("ui/gui/menu.pack");
        this.skin = new Skin(Gdx.files.internal("ui/gui/menuSkin.json"), this.atlas);
        this.game.setAdVisible(false);
        this.table = new Table(this.skin);
        this.table.setBackground("background");
        this.table.setBounds(0, 0, MenuScreen.viewWidth, MenuScreen.viewHeight);
        this.table.setFillParent(true);

        this.facebookButton = new Button(this.skin, "fb");
        this.facebookButton.addListener(new FacebookListener(this));
        // Every cell spans two columns, so both rows are four columns wide and each pair of
        // buttons splits the width evenly. expand gives the top row all the spare height, which
        // pushes the bottom row down.
        this.table.add(this.facebookButton).colspan(2).padTop(MenuScreen.viewHeight / 20.0f).padLeft(MenuScreen.viewHeight / 16.0f).top().left().expand();

        this.rateButton = new Button(this.skin, "rate");
        this.rateButton.addListener(new RateListener(this));
        this.table.add(this.rateButton).colspan(2).padTop(MenuScreen.viewHeight / 20.0f).padRight(MenuScreen.viewHeight / 20.0f).top().right().expand();
        this.table.row();

        this.podiumButton = new Button(this.skin, "podium");
        this.podiumButton.addListener(new PodiumListener(this));
        // Bottom buttons are squares a quarter of the view width (250) and sit a seventh of the
        // view height above the bottom.
        this.table.add(this.podiumButton).padBottom(MenuScreen.viewHeight / 7.0f).padLeft(MenuScreen.viewWidth / 6.0f).bottom().left().size(MenuScreen.viewWidth / 4.0f, MenuScreen.viewWidth / 4.0f).colspan(2);

        this.playButton = new Button(this.skin, "play");
        this.playButton.setSize(MenuScreen.viewWidth / 2.0f, MenuScreen.viewWidth / 2.0f);
        this.playButton.addListener(new PlayListener(this));
        this.table.add(this.playButton).padBottom(MenuScreen.viewHeight / 7.0f).padRight(MenuScreen.viewWidth / 6.0f).bottom().right().size(MenuScreen.viewWidth / 4.0f, MenuScreen.viewWidth / 4.0f).colspan(2);

        this.stage.addActor(this.table);
        // The stage root starts fully transparent and fades to opaque over one second.
        this.stage.addAction(Actions.alpha(0.0f));
        this.stage.addAction(Actions.fadeIn(1.0f));
    }
}
