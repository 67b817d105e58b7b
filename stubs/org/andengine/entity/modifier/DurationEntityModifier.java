// Part of the AndEngine stand-in (AndEngine is served by no registry): a change that runs over a
// fixed duration, shaped by an ease function.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	DurationEntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mEaseFunction = pEaseFunction;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		onSetValue(pEntity, mEaseFunction == null ? mSecondsElapsed / mDuration : mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		return used;
	}

	@Override
	public boolean isFinished() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
	}

	protected abstract void onSetValue(IEntity pEntity, float pPercentage);
}
