package accessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Lets the tween engine fade scene2d actors: the one tweened value is the actor's alpha.
 */
public final class ActorAccessor implements TweenAccessor<Actor> {

	public static final int ALPHA = 0;

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		returnValues[0] = target.getColor().a;
		return 1;
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		target.getColor().a = newValues[0];
	}
}
