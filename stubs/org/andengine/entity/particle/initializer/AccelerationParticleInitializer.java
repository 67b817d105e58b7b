// Stand-in for AndEngine's AccelerationParticleInitializer (AndEngine is served by no registry).
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinAccelerationX, mMaxAccelerationX, mMinAccelerationY, mMaxAccelerationY;

	public AccelerationParticleInitializer(final float pMinAccelerationX, final float pMaxAccelerationX, final float pMinAccelerationY, final float pMaxAccelerationY) {
		// The ranges are only stored; unlike AndEngine, no particle is given an acceleration.
		mMinAccelerationX = pMinAccelerationX;
		mMaxAccelerationX = pMaxAccelerationX;
		mMinAccelerationY = pMinAccelerationY;
		mMaxAccelerationY = pMaxAccelerationY;
	}
}
