// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): it counts as
// loaded once an ad was asked for, and showing it uses that load up. No network is involved.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String mAdUnitId;
	private boolean mLoaded;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void loadAd(final AdRequest pAdRequest) {
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		mLoaded = false;
	}
}
