// Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt here): a plain view with a
// banner's height that keeps its unit and whether an ad was asked for. No network is involved.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize mAdSize = AdSize.SMART_BANNER;
	private String mAdUnitId;
	private AdRequest mAdRequest;

	public AdView(final Context pContext) {
		super(pContext);
	}

	public void setAdSize(final AdSize pAdSize) {
		mAdSize = pAdSize;
	}

	public void setAdUnitId(final String pAdUnitId) {
		mAdUnitId = pAdUnitId;
	}

	public void loadAd(final AdRequest pAdRequest) {
		mAdRequest = pAdRequest;
	}

	@Override
	protected void onMeasure(final int pWidthMeasureSpec, final int pHeightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, pWidthMeasureSpec),
				Math.round(mAdSize.getHeight() * getResources().getDisplayMetrics().density));
	}
}
