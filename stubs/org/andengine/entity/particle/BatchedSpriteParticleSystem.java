// Stand-in for AndEngine's BatchedSpriteParticleSystem (AndEngine is served by no registry): the
// same as a SpriteParticleSystem here, since nothing is drawn.
package org.andengine.entity.particle;

import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedSpriteParticleSystem extends SpriteParticleSystem {
	public BatchedSpriteParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
			final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum, pTextureRegion, pVertexBufferObjectManager);
	}
}
