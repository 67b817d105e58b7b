// Stand-in for AndEngine's BuildableBitmapTextureAtlas (AndEngine is served by no registry): an
// atlas whose images are placed by a builder.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pTextureAtlasSource) {
		mTextureAtlasSources.add(pTextureAtlasSource);
	}

	public BuildableBitmapTextureAtlas build(
			final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder)
			throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		// The builder only checks that the images fit; AndEngine's build also places each image in
		// the atlas.
		pTextureAtlasBuilder.build(this, mTextureAtlasSources);
		return this;
	}
}
