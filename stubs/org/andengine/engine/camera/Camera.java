// Stand-in for AndEngine's Camera (AndEngine is served by no registry): the part of the scene that
// fills the screen, and the HUD over it.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
	private float mXMin, mYMin;
	private final float mWidth, mHeight;
	private HUD mHUD;
	private IEntity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin() {
		return mXMin;
	}

	public float getYMin() {
		return mYMin;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getCenterX() {
		return mXMin + mWidth * 0.5f;
	}

	public float getCenterY() {
		return mYMin + mHeight * 0.5f;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mXMin = pCenterX - mWidth * 0.5f;
		mYMin = pCenterY - mHeight * 0.5f;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (mHUD != null) {
			mHUD.onUpdate(pSecondsElapsed);
		}
		if (mChaseEntity != null) {
			final float[] centre = mChaseEntity.convertLocalToSceneCoordinates(mChaseEntity.getWidth() * 0.5f, mChaseEntity.getHeight() * 0.5f);
			setCenter(centre[0], centre[1]);
		}
	}
}
