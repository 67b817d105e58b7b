// Stand-in for AndEngine's SequenceEntityModifier (AndEngine is served by no registry): runs its
// modifiers one after the other.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float used = 0;
		while (used < pSecondsElapsed && !isFinished()) {
			used += mEntityModifiers[mCurrent].onUpdate(pSecondsElapsed - used, pEntity);
			if (mEntityModifiers[mCurrent].isFinished()) {
				mCurrent++;
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		// An empty list makes a sequence that is already finished. AndEngine's throws
		// IllegalArgumentException for one.
		return mCurrent == mEntityModifiers.length;
	}

	@Override
	public void reset() {
		mCurrent = 0;
		for (final IEntityModifier modifier : mEntityModifiers) {
			modifier.reset();
		}
	}
}
