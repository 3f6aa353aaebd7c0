/*
 * Player parrot: a dynamic circle body in the shared Box2D world, with a sprite stored as the
 * body's user data, a looping wing animation and two sounds. GameLevel calls bounce while waiting
 * to start, stabilize and updateAnimation on each flight frame, and crash after a hit, while input
 * calls flap. As the world's contact listener, the first contact kills the bird: it plays the die
 * sound, shows the ad and sets GameState.state to 2. The sprite only gets a texture region from
 * updateAnimation or crash, so one of them must run before the sprite is drawn.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Klasa postaci papugi: ciało fizyczne, animacja, dźwięki i obsługa zderzeń.
 */
public final class Bird implements ContactListener {

    /**
     * Set by the first beginContact and never cleared, so the death effects run once per Bird.
     */
    private boolean dead;
    private float verticalVelocity;
    private final int flapCount = 3;
    /**
     * Upward force applied for one step. With radius 0.3 and density 1 the mass is π·0.09 ≈ 0.28,
     * so one 1/60 s step of 120 adds about 7 units/s upward.
     */
    private float flapImpulse = 120.0f;
    private float density = 1f;
    /**
     * Atlas colour names. MathUtils.random(4) returns 0 to 4 inclusive, so any of the five can be
     * picked.
     */
    private String[] colors = {"blue", "green", "purple", "red", "turkus"};
    private GameCallbacks game;
    private World world;
    private float worldWidth;
    private float worldHeight;
    private Body body;
    private Sprite sprite;
    private TextureAtlas atlas;
    private Animation<TextureRegion> flyAnimation;
    private float stateTime;
    public Sound dieSound;
    public Sound flySound;

    /**
     * Ciało papugi jest obiektem klasy Body z kształtem koła.
     */
    public Bird(GameCallbacks game, World world, float width, float height) {
        this.game = game;
        this.world = world;
        this.worldWidth = width;
        this.worldHeight = height;

        BodyDef bd = new BodyDef();
        bd.type = BodyType.DynamicBody;
        // The bird starts a fifth of the world width left of the origin. GameLevel puts the camera
        // a fifth of the width to the right of the bird, so the first view is centred on x = 0.
        bd.position.set(-(this.worldWidth / 5.0f), 0);
        CircleShape circleShape = new CircleShape();
        float birdRadius = 0.3f;
        circleShape.setRadius(birdRadius);

        this.body = this.world.createBody(bd);
        this.body.createFixture(circleShape, this.density);
        circleShape.dispose();
        this.sprite = new Sprite();
        this.sprite.setSize(1.4f, 0.75f);
        // Rotation pivot: the horizontal centre of the 1.4-wide sprite, a little above its
        // vertical centre (0.375).
        this.sprite.setOrigin(0.7f, 0.45f);
        // GameLevel draws every body whose user data is a Sprite, centred on the body and turned
        // by its angle.
        this.body.setUserData(this.sprite);
        this.atlas = new TextureAtlas("imgs/parrots/parrot." + this.colors[MathUtils.random(4)] + ".pack");
        // Each frame lasts 0.05 s (20 per second) and the frames play forward, then backward, in a
        // loop.
        this.flyAnimation = new Animation<TextureRegion>(0.05f, this.atlas.findRegions("parrot"));
        this.stateTime = 0;
        this.flyAnimation.setPlayMode(PlayMode.LOOP_PINGPONG);
        this.dieSound = Gdx.audio.newSound(Gdx.files.internal("sounds/die.mp3"));
        this.flySound = Gdx.audio.newSound(Gdx.files.internal("sounds/fly.mp3"));
    }

    /**
     * While the angle is above -1.5 rad, sets a downward spin of 2 rad/s and the dead frame.
     * GameLevel no longer calls updateAnimation after a hit, so that frame stays.
     */
    public final void crash() {
        if (this.body.getAngle() > -1.5f) {
            this.body.setAngularVelocity(-2.0f);
            this.sprite.setRegion(this.atlas.createSprite("dead"));
        }
    }

    public final void updateAnimation(float deltaTime) {
        this.stateTime += deltaTime;
        this.sprite.setRegion(this.flyAnimation.getKeyFrame(this.stateTime));
    }

    /**
     * Called on each flight frame. It forces a forward speed of 3 and clears the spin, then tilts
     * the bird up at 5 rad/s while rising (up to 0.7 rad) or down at 2 rad/s otherwise (down to
     * -1.5 rad). Because the spin is reset every call, tilting stops once the limit is passed.
     */
    public final void stabilize() {
        this.verticalVelocity = this.body.getLinearVelocity().y;
        this.body.setLinearVelocity(new Vector2(3f, this.verticalVelocity));
        this.body.setAngularVelocity(0f);

        if (this.verticalVelocity > 0f) {
            if (this.body.getAngle() < 0.7f) {
                this.body.setAngularVelocity(5f);
            }
        } else {
            if (this.body.getAngle() > -1.5f) {
                this.body.setAngularVelocity(-2.0f);
            }
        }
    }

    @Override
    public final void beginContact(Contact contact) {
        if (!this.dead) {
            this.dieSound.play();
            this.game.setAdVisible(true);
            this.dead = true;
            GameState.state = 2;
        }
    }

    /**
     * Keeps the bird hovering before the start. Whenever it sinks below a fifteenth of the world
     * height (0.67 for height 10), its vertical speed is zeroed and half the flap force pushes it
     * up.
     */
    public final void bounce() {
        if (this.body.getPosition().y < this.worldHeight / 15.0f) {
            this.body.setLinearVelocity(new Vector2(this.body.getLinearVelocity().x, 0f));
            this.body.applyForceToCenter(new Vector2(0f, this.flapImpulse / 2.0f), true);
        }
    }

    public final void flap() {
        // Acts only in flight and below half the world height, which caps how high taps can lift
        // the bird. Zeroing the vertical speed first gives every flap the same lift, whether the
        // bird is falling or rising.
        if ((this.body.getPosition().y < this.worldHeight / 2.0f) && (GameState.state == 1)) {
            this.body.setLinearVelocity(new Vector2(this.body.getLinearVelocity().x, 0f));
            this.body.applyForceToCenter(new Vector2(0f, this.flapImpulse), true);
            this.flySound.play();
        }
    }

    public final Body getBody() {
        return this.body;
    }

    @Override
    public final void endContact(Contact contact) {
    }

    public final void dispose() {
        this.sprite.getTexture().dispose();
        this.world.dispose();
        this.atlas.dispose();
        this.dieSound.dispose();
        this.flySound.dispose();
    }

    @Override
    public final void postSolve(Contact contact, ContactImpulse impulse) {
    }

    @Override
    public final void preSolve(Contact contact, Manifold oldManifold) {
    }
}
