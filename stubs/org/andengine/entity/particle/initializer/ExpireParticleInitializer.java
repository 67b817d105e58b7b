// Stand-in for AndEngine's ExpireParticleInitializer (AndEngine is served by no registry).
package org.andengine.entity.particle.initializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinLifeTime, mMaxLifeTime;

	public ExpireParticleInitializer(final float pMinLifeTime, final float pMaxLifeTime) {
		mMinLifeTime = pMinLifeTime;
		mMaxLifeTime = pMaxLifeTime;
	}
}
