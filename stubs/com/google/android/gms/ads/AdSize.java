// Stand-in for Google Mobile Ads' AdSize (an ad service, not rebuilt here): a banner's size in dp;
// -1 means the screen's width.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	private final int mWidth, mHeight;

	private AdSize(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getHeight() {
		return mHeight;
	}
}
