// Stand-in for AndEngine's Entity (GLES2 AnchorCenter; AndEngine is served by no registry). An
// entity's position is its centre, measured from its parent's bottom-left corner, y up; scale and
// rotation (clockwise, in degrees) turn around that centre. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity, ITouchArea {
	private float mX, mY;
	private final float mWidth, mHeight;
	private float mScaleX = 1, mScaleY = 1, mRotation, mAlpha = 1;
	private boolean mVisible = true, mIgnoreUpdate, mCullingEnabled, mDisposed;
	private int mZIndex;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(final float pScale) {
		setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		// Nothing is drawn, so a colour has no effect.
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public boolean isCullingEnabled() {
		return mCullingEnabled;
	}

	public void setCullingEnabled(final boolean pCullingEnabled) {
		mCullingEnabled = pCullingEnabled;
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		mZIndex = pZIndex;
	}

	public boolean isDisposed() {
		return mDisposed;
	}

	public void dispose() {
		mDisposed = true;
	}

	/** Makes the entity visible and updating again, unscaled and unrotated, without modifiers. */
	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mScaleX = mScaleY = 1;
		mRotation = 0;
		mAlpha = 1;
		mEntityModifiers.clear();
	}

	// Scene graph

	public IEntity getParent() {
		return mParent;
	}

	public void setParent(final IEntity pParent) {
		mParent = pParent;
	}

	public IEntity getFirstChild() {
		return mChildren.isEmpty() ? null : mChildren.get(0);
	}

	public IEntity getLastChild() {
		return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1);
	}

	public void attachChild(final IEntity pEntity) {
		if (pEntity.getParent() != null) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		mChildren.add(pEntity);
		pEntity.setParent(this);
		pEntity.onAttached();
	}

	public boolean detachChild(final IEntity pEntity) {
		if (!mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		pEntity.onDetached();
		return true;
	}

	public boolean detachSelf() {
		return mParent instanceof Entity && ((Entity) mParent).detachChild(this);
	}

	public void detachChildren() {
		for (final IEntity child : mChildren.toArray(new IEntity[0])) {
			detachChild(child);
		}
	}

	/** Orders the children by Z index; children with equal indices keep their order. */
	public void sortChildren() {
		mChildren.sort((a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
	}

	public void onAttached() {
	}

	public void onDetached() {
	}

	// Updates

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public final void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Runs the update handlers, then the entity modifiers (dropping finished ones), then the children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// AndEngine runs the entity modifiers before the update handlers, but this stub runs the
		// handlers first, so a handler sees the values from before this update's modifier step.
		for (final IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier modifier : mEntityModifiers.toArray(new IEntityModifier[0])) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mEntityModifiers.remove(modifier);
			}
		}
		for (final IEntity child : mChildren.toArray(new IEntity[0])) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// Geometry

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float dx = (pX - mWidth * 0.5f) * mScaleX;
		final float dy = (pY - mHeight * 0.5f) * mScaleY;
		final double angle = Math.toRadians(-mRotation);
		final float x = mX + (float) (dx * Math.cos(angle) - dy * Math.sin(angle));
		final float y = mY + (float) (dx * Math.sin(angle) + dy * Math.cos(angle));
		return mParent == null ? new float[] {x, y} : mParent.convertLocalToSceneCoordinates(x, y);
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalToSceneCoordinates(mWidth * 0.5f, mHeight * 0.5f);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = mParent == null ? new float[] {pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
		final float dx = parent[0] - mX;
		final float dy = parent[1] - mY;
		final double angle = Math.toRadians(mRotation);
		return new float[] {(float) (dx * Math.cos(angle) - dy * Math.sin(angle)) / mScaleX + mWidth * 0.5f,
				(float) (dx * Math.sin(angle) + dy * Math.cos(angle)) / mScaleY + mHeight * 0.5f};
	}

	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Whether the boxes of the two entities overlap in scene space. */
	public boolean collidesWith(final IEntity pOther) {
		// This compares the axis-aligned scene boxes around each entity's corners, so rotated
		// entities can collide here where AndEngine's rectangular shapes, which test the rotated
		// outlines themselves, would not.
		final float[] a = sceneBounds(this);
		final float[] b = sceneBounds(pOther);
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	private static float[] sceneBounds(final IEntity pEntity) {
		final float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
		for (int corner = 0; corner < 4; corner++) {
			final float[] p = pEntity.convertLocalToSceneCoordinates(corner % 2 * pEntity.getWidth(), corner / 2 * pEntity.getHeight());
			bounds[0] = Math.min(bounds[0], p[0]);
			bounds[1] = Math.min(bounds[1], p[1]);
			bounds[2] = Math.max(bounds[2], p[0]);
			bounds[3] = Math.max(bounds[3], p[1]);
		}
		return bounds;
	}
}
