// Stand-in for AndEngine's CircleOutlineParticleEmitter (AndEngine is served by no registry).
package org.andengine.entity.particle.emitter;

public class CircleOutlineParticleEmitter extends BaseParticleEmitter {
	private final float mRadius;

	public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		super(pCenterX, pCenterY);
		mRadius = pRadius;
	}
}
