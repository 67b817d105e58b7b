// Stand-in for AndEngine's BaseParticleEmitter (AndEngine is served by no registry): an emitter
// around a centre.
package org.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter implements IParticleEmitter {
	private float mCenterX, mCenterY;

	protected BaseParticleEmitter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}
}
