// Stand-in for AndEngine's Box2D extension FixedStepPhysicsWorld (AndEngine is served by no
// registry): steps the world in steps of a fixed length, as many as the time passed holds.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mStepSeconds;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep,
			final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mStepSeconds = 1f / pStepsPerSecond;
	}

	@Override
	protected void step(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		while (mSecondsElapsedAccumulator >= mStepSeconds) {
			super.step(mStepSeconds);
			mSecondsElapsedAccumulator -= mStepSeconds;
		}
	}
}
