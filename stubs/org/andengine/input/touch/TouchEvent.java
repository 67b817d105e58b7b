// Stand-in for AndEngine's TouchEvent (AndEngine is served by no registry): a motion event at a
// point of the scene or the HUD.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final float mX, mY;
	private final MotionEvent mMotionEvent;

	public TouchEvent(final float pX, final float pY, final MotionEvent pMotionEvent) {
		mX = pX;
		mY = pY;
		mMotionEvent = pMotionEvent;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getPointerID() {
		return mMotionEvent.getPointerId(mMotionEvent.getActionIndex());
	}

	public boolean isActionDown() {
		return mMotionEvent.getActionMasked() == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mMotionEvent.getActionMasked() == MotionEvent.ACTION_UP;
	}

	public boolean isActionMove() {
		return mMotionEvent.getActionMasked() == MotionEvent.ACTION_MOVE;
	}
}
