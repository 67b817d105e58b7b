// Stand-in for AndEngine's BoundCamera (AndEngine is served by no registry): a camera that, while
// its bounds are enabled, keeps its view inside them.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;
	private boolean mBoundsEnabled;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		mBoundsXMin = pBoundsXMin;
		mBoundsYMin = pBoundsYMin;
		mBoundsXMax = pBoundsXMax;
		mBoundsYMax = pBoundsYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		if (!mBoundsEnabled) {
			super.setCenter(pCenterX, pCenterY);
			return;
		}
		final float halfWidth = getWidth() * 0.5f;
		final float halfHeight = getHeight() * 0.5f;
		// Too-small bounds pin the view to their minimum, while AndEngine centres it.
		super.setCenter(Math.max(mBoundsXMin + halfWidth, Math.min(mBoundsXMax - halfWidth, pCenterX)),
				Math.max(mBoundsYMin + halfHeight, Math.min(mBoundsYMax - halfHeight, pCenterY)));
	}
}
