// Stand-in for AndEngine's IEntityModifier (AndEngine is served by no registry): a change of an
// entity over time, run by the entity's updates.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	/** Moves the change on by up to the given seconds; returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, IEntity pEntity);

	boolean isFinished();

	void reset();

	interface IEntityModifierListener {
	}
}
