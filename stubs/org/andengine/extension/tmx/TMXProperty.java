// Stand-in for AndEngine's TMX extension TMXProperty (AndEngine is served by no registry): a name
// and value given in the map file.
package org.andengine.extension.tmx;

public class TMXProperty {
	private final String mName, mValue;

	public TMXProperty(final String pName, final String pValue) {
		mName = pName;
		mValue = pValue;
	}

	public String getName() {
		return mName;
	}

	public String getValue() {
		return mValue;
	}
}
