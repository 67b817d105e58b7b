// Stand-in for AndEngine's Music (AndEngine is served by no registry): keeps whether it plays, its
// volume and whether it loops. No sound comes out.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;

	Music() {
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
