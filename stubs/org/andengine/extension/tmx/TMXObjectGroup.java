// Stand-in for AndEngine's TMX extension TMXObjectGroup (AndEngine is served by no registry).
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
	private final String mName;
	private final TMXProperties<TMXObjectGroupProperty> mTMXObjectGroupProperties = new TMXProperties<>();
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<>();

	public TMXObjectGroup(final String pName) {
		mName = pName;
	}

	public String getName() {
		return mName;
	}

	public TMXProperties<TMXObjectGroupProperty> getTMXObjectGroupProperties() {
		return mTMXObjectGroupProperties;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return mTMXObjects;
	}
}
