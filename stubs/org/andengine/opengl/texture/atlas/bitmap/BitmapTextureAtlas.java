// Stand-in for AndEngine's BitmapTextureAtlas (AndEngine is served by no registry): a texture of a
// fixed size holding images. Nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	@Override
	public void load() {
		mLoadedToHardware = true;
	}

	@Override
	public void unload() {
		mLoadedToHardware = false;
	}

	@Override
	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}
}
