// Stand-in for AndEngine's Sound (AndEngine is served by no registry): keeps its volume and rate,
// and counts its plays. No sound comes out.
package org.andengine.audio.sound;

public class Sound {
	private float mVolume = 1, mRate = 1;
	private int mPlayCount;

	Sound() {
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}

	public void setRate(final float pRate) {
		mRate = pRate;
	}

	public int getPlayCount() {
		return mPlayCount;
	}

	public void play() {
		mPlayCount++;
	}
}
