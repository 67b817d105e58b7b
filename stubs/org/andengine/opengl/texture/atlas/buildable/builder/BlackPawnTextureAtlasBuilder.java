// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (AndEngine is served by no registry): here
// it packs the images in rows, tallest first, with the given border, padding and spacing.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, A extends BitmapTextureAtlas>
		implements ITextureAtlasBuilder<S, A> {
	private final int mBorderSpacing, mSourcePadding, mSourceSpacing;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourcePadding, final int pSourceSpacing) {
		mBorderSpacing = pBorderSpacing;
		mSourcePadding = pSourcePadding;
		mSourceSpacing = pSourceSpacing;
	}

	@Override
	public void build(final A pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
		final List<S> sources = new ArrayList<>(pTextureAtlasSources);
		sources.sort((a, b) -> b.getHeight() - a.getHeight());
		// The positions found here only test the fit and are then dropped, whereas AndEngine's
		// builder assigns them to the images.
		int x = mBorderSpacing, y = mBorderSpacing, rowHeight = 0;
		for (final S source : sources) {
			final int width = source.getWidth() + 2 * mSourcePadding;
			final int height = source.getHeight() + 2 * mSourcePadding;
			if (x + width + mBorderSpacing > pTextureAtlas.getWidth()) {
				x = mBorderSpacing;
				y += rowHeight + mSourceSpacing;
				rowHeight = 0;
			}
			if (x + width + mBorderSpacing > pTextureAtlas.getWidth() || y + height + mBorderSpacing > pTextureAtlas.getHeight()) {
				throw new TextureAtlasBuilderException("Could not build: a " + source.getWidth() + "x" + source.getHeight()
						+ " image does not fit the texture atlas.");
			}
			x += width + mSourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
