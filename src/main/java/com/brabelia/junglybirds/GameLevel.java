/*
 * Runs one round of play. init builds the Box2D world, bird, ground, pipe spawner and art. update
 * is called each frame: it steps physics, acts on GameState.state, then draws the background, the
 * scrolling ground, every body that carries a sprite and, before the start, the tap hint. The
 * score is the count PipeSpawner returns, and each new best within the round plays a sound. update
 * and dispose rely on the objects init creates, so init must run first.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.brabelia.junglybirds.hud.ScoreSaver;

/**
 * Klasa reprezentująca stan gry i odpowiedzialna za rysowanie postaci, przeszkód itp
 */
public final class GameLevel {

    public World world;
    public OrthographicCamera camera;
    public int score;
    public Sound scoreSound;
    private SpriteBatch batch;
    private PipeSpawner pipes;
    private Bird bird;
    private Body groundBody;
    private Sprite groundSprite;
    private Sprite tapSprite;
    private float stateTime;
    private TextureAtlas atlas;
    private Animation<TextureRegion> tapAnimation;
    private Sprite background;
    /**
     * Left edges of the two ground tiles, which leapfrog each other as the camera moves.
     */
    private float scrollX1;
    private float scrollX2;
    /**
     * Either 1 or 2: the tile whose left edge is being watched.
     */
    private float scrollDirection;
    /**
     * Fixed 1/60 s physics step, used whatever the frame's delta time.
     */
    private final float TIME_STEP = 0.016666668f;
    private final int VELOCITY_ITERATIONS = 8;
    private final int POSITION_ITERATIONS = 3;
    GameCallbacks game;
    private float width;
    private float height;
    private Array<Body> bodies;
    public int gamesPlayed;
    public int bestScore;
    /**
     * Best score within this round, kept as a float. It is only used to play the point sound once
     * per new value.
     */
    private float highScore;

    public GameLevel(GameCallbacks game, float width, float height) {
        this.game = game;
        this.width = width;
        this.height = height;
        this.bodies = new Array<Body>();
        // Only the games played since the last level was constructed are added to the persistence
        // achievements; "counted" keeps the game count already passed on.
        this.gamesPlayed = ScoreSaver.readOther();
        Preferences preferences = Gdx.app.getPreferences("encryption");
        // Example: if counted is 7 and 10 games are recorded, 3 are added and counted becomes 10.
        game.incrementPersistenceAchievements(this.gamesPlayed - preferences.getInteger("counted", 0));
        preferences.putInteger("counted", this.gamesPlayed).flush();
        Integer loadedScore = ScoreSaver.loadScore();
        // Only saved scores from 0 to 999 are taken; otherwise bestScore stays 0.
        if ((loadedScore >= 0) && (loadedScore < 1000)) {
            this.bestScore = loadedScore;
        }
    }

    public final Bird getBird() {
        return this.bird;
    }

    /**
     * Wykonuje krok fizyki i rysuje wszystkie obiekty graficzne z uwzględnieniem ruchu postaci.
     */
    public final void update(float deltaTime) {
        // Physics advances before drawing, so sprites show this frame's positions. Forces applied
        // by flaps in the previous frame take effect here.
        this.world.step(TIME_STEP, VELOCITY_ITERATIONS, POSITION_ITERATIONS);

        switch (GameState.state) {
            case 0: {
                // Keeps the bird a fifth of the width left of the view centre, with the camera y
                // fixed at 0.
                this.camera.position.x = this.bird.getBody().getPosition().x + (this.width / 5.0f);
                this.camera.position.y = 0.0f;
                this.camera.update();
                this.bird.updateAnimation(deltaTime);
                this.bird.bounce();
                this.batch.setProjectionMatrix(this.camera.combined);
                break;
            }
            case 1: {
                this.camera.position.x = this.bird.getBody().getPosition().x + (this.width / 5.0f);
                this.camera.position.y = 0.0f;
                this.camera.update();
                this.bird.stabilize();
                this.bird.updateAnimation(deltaTime);
                // The right edge passed is camera x plus a whole viewport width, half a view
                // beyond the visible right edge.
                this.score = this.pipes.spawn(this.world, this.camera.position.x + this.camera.viewportWidth, this.height);

                // The spawner's count starts at -2, so the first pair yields -1, shown as 0. The
                // third pair is the first to score 1.
                if (this.score < 0) {
                    this.score = 0;
                } else if (this.score > highScore) {
                    highScore = this.score;
                    this.scoreSound.play();
                }

                this.batch.setProjectionMatrix(this.camera.combined);
            }
            break;

            // After a hit, the camera and projection are left as they were in the last flight
            // frame, so the view freezes while the bird spins. The case then falls through to
            // default, which only breaks.
            case 2: {
                this.bird.crash();
            }

            default:
                break;
        }

        this.batch.begin();
        // The background exactly fills the view at zoom 1 and follows the camera.
        this.background.setPosition(this.camera.position.x - (this.width / 2), this.camera.position.y - (this.height / 2));
        this.background.setSize(this.width, this.height);
        this.background.draw(this.batch);

        float negativeViewportBound = this.camera.position.x - (this.width / 2f);
        // When the watched tile's left edge reaches the view's left edge (within 0.1), the other
        // tile, already off-screen to the left, jumps to the view's right edge. Example with width
        // w: tile 2 starts at w/2, so once camera x reaches w - 0.1, tile 1 moves to camera x +
        // w/2 and becomes the watched tile.
        if ((this.scrollX1 <= negativeViewportBound + 0.1f)
            && (this.scrollDirection == 1f)) {
            this.scrollX2 = this.camera.position.x + (this.width / 2);
            this.scrollDirection = 2f;
        }

        if ((this.scrollX2 <= negativeViewportBound + 0.1f)
            &&
            (this.scrollDirection == 2f)) {
            this.scrollX1 = this.camera.position.x + (this.width / 2);
            this.scrollDirection = 1f;
        }

        // Ground art sits on the bottom edge of the view and is a fifth of the height tall.
        this.groundSprite.setPosition(this.scrollX1, - (height / 2));
        this.groundSprite.setSize(this.width, this.height / 5.0f);
        this.groundSprite.draw(this.batch);
        this.groundSprite.setPosition(this.scrollX2, - (height / 2));
        this.groundSprite.draw(this.batch);

        // Refills the reusable array with every body. Pipe sprites are shared, so one Sprite is
        // positioned and drawn once for each body that carries it.
        this.world.getBodies(this.bodies);
        for (Body body : this.bodies) {
            if ((body.getUserData() != null) && (body.getUserData() instanceof Sprite)) {
                Sprite sprite = (Sprite) body.getUserData();
                sprite.setPosition(body.getPosition().x - (sprite.getWidth() / 2.0f),
                                   body.getPosition().y - (sprite.getHeight() / 2.0f));
                sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
                sprite.draw(this.batch);
            }
        }

        // The tap hint animates only before the start, with its own animation time separate from
        // the bird's.
        if (GameState.state == 0) {
            this.stateTime += deltaTime;
            this.tapSprite.setRegion(this.tapAnimation.getKeyFrame(this.stateTime));
            this.tapSprite.draw(this.batch);
        }

        this.batch.end();
    }

    /**
     * Tworzy świat fizyki, kamerę, ptaka, podłoże, tło, rury i zasoby graficzne oraz dźwiękowe
     */
    public final void init() {
        GameState.state = 0;
        this.score = 0;
        this.highScore = 0.0f;
        // Gravity is 20 units/s² downward, and true lets resting bodies sleep.
        Vector2 gravity = new Vector2(0, -20);
        this.world = new World(gravity, true);
        this.camera = new OrthographicCamera(this.width, this.height);
        this.camera.update();
        atlas = new TextureAtlas("imgs/sprites.pack");
        this.bird = new Bird(this.game, this.world, this.width, this.height);

        BodyDef bd = new BodyDef();
        bd.type = BodyType.StaticBody;
        // The ground line sits a third of the height below the centre and runs 10000 units to the
        // right of x = 0.
        bd.position.set(new Vector2(0, -height / 3));
        this.groundBody = this.world.createBody(bd);
        ChainShape shape = new ChainShape();
        shape.createChain(new Vector2[] {
                             new Vector2(0, 0), new Vector2(10000, 0)});
        this.groundBody.createFixture(shape, 0.0f);
        shape.dispose();
        this.groundSprite = atlas.createSprite("ground");
        this.groundSprite.setSize(width, height / 5);
        this.groundSprite.setPosition(0, 0);
        // Tile 1 covers the first view from -w/2 and tile 2 waits just to its right. Tile 2 is
        // watched first.
        this.scrollDirection = 2f;
        this.scrollX1 = -(width / 2.0f);
        this.scrollX2 = width / 2;
        this.background = new Sprite(new Texture("imgs/backgrounds/background." + MathUtils.random(3) + ".png"));
        this.pipes = new PipeSpawner(this.world);
        // The bird receives every contact in this world.
        this.world.setContactListener(this.bird);
        this.batch = new SpriteBatch();
        this.tapAnimation = new Animation<TextureRegion>(0.25f, atlas.findRegions("taptap"));
        this.stateTime = 0;
        this.tapAnimation.setPlayMode(PlayMode.LOOP);
        this.tapSprite = new Sprite();
        // Placed in world units below and left of the centre. While waiting, the camera stays at x
        // = 0 because the bird has no forward speed until stabilize runs.
        this.tapSprite.setPosition(-width / 3, (-height / 3.5f));
        this.tapSprite.setSize(width / 1.5f, height / 4.5f);
        this.scoreSound = Gdx.audio.newSound(Gdx.files.internal("sounds/point.mp3"));
    }

    /**
     * Metoda służąca do zwalniania z pamięci używanych zasobów
     */
    public final void dispose() {
        this.tapSprite.getTexture().dispose();
        this.atlas.dispose();
        this.scoreSound.dispose();
        this.pipes.dispose();
        this.groundSprite.getTexture().dispose();
        this.bird.dispose();
        this.background.getTexture().dispose();
        this.batch.dispose();

        world.getBodies(this.bodies);

        for (Body body : this.bodies) {
            if ((body.getUserData() != null) && (body.getUserData() instanceof Sprite)) {
                Sprite sprite = (Sprite) body.getUserData();
                sprite.getTexture().dispose();
            }
        }
    }
}
