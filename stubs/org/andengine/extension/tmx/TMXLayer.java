// Stand-in for AndEngine's TMX extension TMXLayer (AndEngine is served by no registry): a layer of
// tiles, the size of the map, placed so that its local origin is the scene's origin. Nothing is
// drawn.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
	private final String mName;

	public TMXLayer(final String pName, final float pWidth, final float pHeight) {
		super(pWidth * 0.5f, pHeight * 0.5f, pWidth, pHeight);
		mName = pName;
	}

	public String getName() {
		return mName;
	}
}
