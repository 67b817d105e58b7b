// Stand-in for AndEngine's IParticleInitializer (AndEngine is served by no registry): what a
// particle is given when it is born.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
