// Stand-in for AndEngine's LoopEntityModifier (AndEngine is served by no registry): runs its
// modifier the given number of times, or forever for -1.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
	private final int mLoopCount;
	private final IEntityModifier mEntityModifier;
	private int mLoop;

	public interface ILoopEntityModifierListener {
	}

	public LoopEntityModifier(final IEntityModifierListener pEntityModifierListener, final int pLoopCount,
			final ILoopEntityModifierListener pLoopEntityModifierListener, final IEntityModifier pEntityModifier) {
		// Both listeners are taken and never called, whereas AndEngine tells them when the
		// modifier starts, loops and finishes.
		mLoopCount = pLoopCount;
		mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float used = 0;
		while (used < pSecondsElapsed && !isFinished()) {
			used += mEntityModifier.onUpdate(pSecondsElapsed - used, pEntity);
			if (mEntityModifier.isFinished()) {
				mLoop++;
				mEntityModifier.reset();
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mLoopCount >= 0 && mLoop >= mLoopCount;
	}

	@Override
	public void reset() {
		mLoop = 0;
		mEntityModifier.reset();
	}
}
