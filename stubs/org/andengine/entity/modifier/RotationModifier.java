// Stand-in for AndEngine's RotationModifier (AndEngine is served by no registry).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends DurationEntityModifier {
	private final float mFromRotation, mToRotation;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration, null);
		mFromRotation = pFromRotation;
		mToRotation = pToRotation;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pPercentage) {
		pEntity.setRotation(mFromRotation + (mToRotation - mFromRotation) * pPercentage);
	}
}
