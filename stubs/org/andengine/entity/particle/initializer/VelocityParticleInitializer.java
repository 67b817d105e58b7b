// Stand-in for AndEngine's VelocityParticleInitializer (AndEngine is served by no registry).
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinVelocityX, mMaxVelocityX, mMinVelocityY, mMaxVelocityY;

	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		// The ranges are only stored; unlike AndEngine, no particle is given a velocity.
		mMinVelocityX = pMinVelocityX;
		mMaxVelocityX = pMaxVelocityX;
		mMinVelocityY = pMinVelocityY;
		mMaxVelocityY = pMaxVelocityY;
	}
}
