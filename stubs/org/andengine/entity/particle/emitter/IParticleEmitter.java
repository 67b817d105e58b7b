// Stand-in for AndEngine's IParticleEmitter (AndEngine is served by no registry): where particles
// are born.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
