// Stand-in for AndEngine's Font (AndEngine is served by no registry): keeps its texture, size,
// antialiasing and colour. Nothing is drawn.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
	private final ITexture mTexture;
	private final float mSize;
	private final boolean mAntiAlias;
	private final int mColor;

	public Font(final ITexture pTexture, final float pSize, final boolean pAntiAlias, final int pColor) {
		mTexture = pTexture;
		mSize = pSize;
		mAntiAlias = pAntiAlias;
		mColor = pColor;
	}

	public void load() {
		mTexture.load();
	}
}
