// Stand-in for AndEngine's Scene (AndEngine is served by no registry): the root of an entity tree,
// which hit-tests its touch areas in scene space.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private final HashMap<Integer, ITouchArea> mTouchAreaBindings = new HashMap<>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private boolean mTouchAreaBindingOnActionMoveEnabled;
	private IBackground mBackground;

	public void setBackground(final IBackground pBackground) {
		mBackground = pBackground;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void clearTouchAreas() {
		mTouchAreas.clear();
		mTouchAreaBindings.clear();
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
		mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	/**
	 * An area bound to the pointer gets the event first; then the areas under it, the last
	 * registered first; then the scene's own listener. Returns whether anything handled it.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// Unlike AndEngine's Scene, no child scene and no scene-listener binding is consulted; the
		// event goes only to the bound area, the touch areas and this scene's own listener.
		final Integer pointer = pSceneTouchEvent.getPointerID();
		final ITouchArea bound = pSceneTouchEvent.isActionDown() ? null : mTouchAreaBindings.get(pointer);
		if (bound != null) {
			if (!pSceneTouchEvent.isActionMove()) {
				mTouchAreaBindings.remove(pointer);
			}
			if (onAreaTouchEvent(pSceneTouchEvent, bound)) {
				return true;
			}
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea area = mTouchAreas.get(i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouchEvent(pSceneTouchEvent, area)) {
				if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()
						|| mTouchAreaBindingOnActionMoveEnabled && pSceneTouchEvent.isActionMove()) {
					mTouchAreaBindings.put(pointer, area);
				}
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]) || mOnAreaTouchListener != null
				&& mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
	}
}
