// Stand-in for AndEngine's TiledTextureRegion (AndEngine is served by no registry).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(final ITexture pTexture, final float pTileWidth, final float pTileHeight, final int pTileCount) {
		super(pTexture, pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	@Override
	public int getTileCount() {
		return mTileCount;
	}

	@Override
	public ITiledTextureRegion deepCopy() {
		return new TiledTextureRegion(getTexture(), getWidth(), getHeight(), mTileCount);
	}
}
