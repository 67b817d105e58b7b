// Stand-in for AndEngine's TMX extension TMXObjectGroupProperty (AndEngine is served by no registry).
package org.andengine.extension.tmx;

public class TMXObjectGroupProperty extends TMXProperty {
	public TMXObjectGroupProperty(final String pName, final String pValue) {
		super(pName, pValue);
	}
}
