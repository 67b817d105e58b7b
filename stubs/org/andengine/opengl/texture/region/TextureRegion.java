// Stand-in for AndEngine's TextureRegion (AndEngine is served by no registry).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	private final float mWidth, mHeight;

	/**
	 * No position within the texture is kept, unlike AndEngine's.
	 */
	public TextureRegion(final ITexture pTexture, final float pWidth, final float pHeight) {
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public ITexture getTexture() {
		return mTexture;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}
}
