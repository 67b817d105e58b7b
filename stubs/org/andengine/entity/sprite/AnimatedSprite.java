// Stand-in for AndEngine's AnimatedSprite (AndEngine is served by no registry): a sprite that shows
// one tile of its tiled region at a time and moves through a sequence of tiles by their durations
// in milliseconds, as time passes in its updates.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private static final int LOOP_CONTINUOUSLY = -1;

	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFrame;
	private float mFrameMillisPassed;
	private int mPlaysLeft;
	private IAnimationListener mAnimationListener;

	public interface IAnimationListener {
		/**
		 * Only the finish is reported here; AndEngine's listener is also told when the animation
		 * starts, at each frame change and at each finished loop.
		 */
		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public ITiledTextureRegion getTiledTextureRegion() {
		return (ITiledTextureRegion) getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	/** Every tile in turn, each for the same time. */
	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		final long[] durations = new long[getTiledTextureRegion().getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		animate(durations, 0, durations.length - 1, pLoop);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		startAnimation(pFrameDurations, pFrames, pLoop ? LOOP_CONTINUOUSLY : 1, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUSLY : 1, null);
	}

	/** Plays the tiles from first to last pLoopCount times, then tells the listener. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final int pLoopCount, final IAnimationListener pAnimationListener) {
		// pLoopCount here counts every play, so 1 plays the tiles once; in AndEngine the count is
		// of repeats after the first play, and 0 plays once.
		final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		startAnimation(pFrameDurations, frames, pLoopCount, pAnimationListener);
	}

	private void startAnimation(final long[] pFrameDurations, final int[] pFrames, final int pPlays,
			final IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mFrame = 0;
		mFrameMillisPassed = 0;
		mPlaysLeft = pPlays;
		mAnimationListener = pAnimationListener;
		mCurrentTileIndex = pFrames[0];
		mAnimationRunning = true;
	}

	public void stopAnimation(final int pTileIndex) {
		mAnimationRunning = false;
		mCurrentTileIndex = pTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameMillisPassed += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameMillisPassed >= mFrameDurations[mFrame]) {
			mFrameMillisPassed -= mFrameDurations[mFrame];
			if (mFrame + 1 < mFrames.length) {
				mFrame++;
			} else if (mPlaysLeft == LOOP_CONTINUOUSLY || --mPlaysLeft > 0) {
				mFrame = 0;
			} else {
				mAnimationRunning = false;
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationFinished(this);
				}
			}
			mCurrentTileIndex = mFrames[mFrame];
		}
	}
}
