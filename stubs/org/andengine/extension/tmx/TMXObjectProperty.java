// Stand-in for AndEngine's TMX extension TMXObjectProperty (AndEngine is served by no registry).
package org.andengine.extension.tmx;

public class TMXObjectProperty extends TMXProperty {
	public TMXObjectProperty(final String pName, final String pValue) {
		super(pName, pValue);
	}
}
