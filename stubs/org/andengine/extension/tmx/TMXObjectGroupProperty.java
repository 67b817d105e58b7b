// Stand-in for AndEngine's TMX extension TMXObjectGroupProperty (AndEngine is served by no registry): a
// name and value given in the map file.
package org.andengine.extension.tmx;

public class TMXObjectGroupProperty {
	private final String mName, mValue;

	public TMXObjectGroupProperty(final String pName, final String pValue) {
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
