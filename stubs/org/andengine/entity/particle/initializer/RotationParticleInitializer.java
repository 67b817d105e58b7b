// Stand-in for AndEngine's RotationParticleInitializer (AndEngine is served by no registry).
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinRotation, mMaxRotation;

	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
		mMinRotation = pMinRotation;
		mMaxRotation = pMaxRotation;
	}
}
