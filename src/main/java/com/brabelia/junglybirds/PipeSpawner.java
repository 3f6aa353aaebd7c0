/*
 * Spawns pairs of static box bodies ahead of the camera and counts them. GameLevel calls spawn on
 * every flight frame with a right edge, and a new pair appears once that edge has moved 4 units
 * past the last spawn point. All bottom pipes share one Sprite and all top pipes share another,
 * set as user data. GameLevel then positions and draws the shared sprite for each body in turn.
 */
package com.brabelia.junglybirds;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

/**
 * Tworzy kolejne pary rur przed kamerą
 */
public final class PipeSpawner {

    private float gap = 2.2f;
    private World world;
    private Array<Sprite> pipes;
    private Sprite topSprite;
    private Sprite bottomSprite;
    private int pipeCount;
    private float nextSpawnX;

    public PipeSpawner(World world) {
        this.world = world;
        this.pipes = new Array<Sprite>();
        this.topSprite = new Sprite(new Texture("imgs/bambooTop.png"));
        this.bottomSprite = new Sprite(new Texture("imgs/bambooBottom.png"));
        this.nextSpawnX = 2f;
        // Starts at -2, so the first two pairs yield -1 and 0.
        this.pipeCount = -2;
    }

    public final int spawn(World world, float rightEdge, float height) {
        // The first spawn happens once the edge passes 6, then after every further 4 units, about
        // every 1.33 s at the bird's forward speed of 3.
        if ((this.nextSpawnX + 4.0f) < rightEdge) {
            this.nextSpawnX = rightEdge;
            this.world = world;
            this.pipeCount += 1;

            float x = rightEdge + 1.3f;

            BodyDef bd = new BodyDef();
            bd.type = BodyType.StaticBody;
            // The bottom box's centre lies between 0.3 and 0.75 of the height below 0.
            float offset = MathUtils.random(0.3f * height, 0.75f * height);
            bd.position.set(x, (-offset));

            PolygonShape boundary = new PolygonShape();
            boundary.setAsBox(0.5f, (height / 2));

            Body bottom = this.world.createBody(bd);
            bottom.createFixture(boundary, 0);
            this.pipes.add(this.bottomSprite);
            // 1 wide and height tall, matching the box's half-sizes of 0.5 and height/2.
            this.pipes.peek().setSize(1f, height);
            this.pipes.peek().setOrigin(0f, 0f);
            bottom.setUserData(this.pipes.peek());

            // Each box extends height/2 from its centre, so the bottom box ends at height/2 -
            // offset and the top one starts at height/2 - offset + gap. The opening is therefore
            // always 2.2 high: for height 10 and offset 5 it runs from 0 to 2.2.
            offset = height - offset;
            offset += this.gap;
            bd.position.set (x, offset);

            Body top = this.world.createBody(bd);
            top.createFixture(boundary, 0);
            this.pipes.add(this.topSprite);
            this.pipes.peek().setSize(1f, height);
            this.pipes.peek().setOrigin(0, 0);
            top.setUserData(this.pipes.peek());

            boundary.dispose();
        }
        return this.pipeCount;
    }

    public final void dispose() {
        // The pipe list only ever holds these two sprites, so this frees every pipe's texture, also
        // before the first pair.
        this.topSprite.getTexture().dispose();
        this.bottomSprite.getTexture().dispose();
    }
}
