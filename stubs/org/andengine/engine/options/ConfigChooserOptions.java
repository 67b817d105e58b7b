// Stand-in for AndEngine's ConfigChooserOptions (AndEngine is served by no registry).
package org.andengine.engine.options;

public class ConfigChooserOptions {
	private boolean mRequestedMultiSampling;

	public void setRequestedMultiSampling(final boolean pRequestedMultiSampling) {
		mRequestedMultiSampling = pRequestedMultiSampling;
	}
}
