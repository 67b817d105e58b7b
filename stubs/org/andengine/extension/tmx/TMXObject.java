// Stand-in for AndEngine's TMX extension TMXObject (AndEngine is served by no registry): an object
// of the map, in pixels from the map's top-left corner, y down.
package org.andengine.extension.tmx;

public class TMXObject {
	private final int mX, mY, mWidth, mHeight;
	private final TMXProperties<TMXObjectProperty> mTMXObjectProperties = new TMXProperties<>();

	public TMXObject(final int pX, final int pY, final int pWidth, final int pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getX() {
		return mX;
	}

	public int getY() {
		return mY;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public TMXProperties<TMXObjectProperty> getTMXObjectProperties() {
		return mTMXObjectProperties;
	}
}
