// Stand-in for AndEngine's ParticleSystem (AndEngine is served by no registry): keeps its emitter,
// rates, particle limit and initializers, and whether it spawns. No particle is drawn.
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ParticleSystem<T> extends Entity {
	private final IParticleEmitter mParticleEmitter;
	private final float mRateMinimum, mRateMaximum;
	private final int mParticlesMaximum;
	private final ArrayList<IParticleInitializer<T>> mParticleInitializers = new ArrayList<>();
	private boolean mParticlesSpawnEnabled = true;

	public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
			final int pParticlesMaximum) {
		// No particle is ever spawned: the rates, limit and initializers are only stored, whereas
		// AndEngine's system spawns particles as it updates.
		mParticleEmitter = pParticleEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
	}

	public IParticleEmitter getParticleEmitter() {
		return mParticleEmitter;
	}

	public void addParticleInitializer(final IParticleInitializer<T> pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public boolean isParticlesSpawnEnabled() {
		return mParticlesSpawnEnabled;
	}

	public void setParticlesSpawnEnabled(final boolean pParticlesSpawnEnabled) {
		mParticlesSpawnEnabled = pParticlesSpawnEnabled;
	}
}
