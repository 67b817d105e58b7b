// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (AndEngine is served by no
// registry): makes regions of PNG assets, sized from each PNG's header.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath) {
		final AssetSource source = new AssetSource(pContext, sAssetBasePath + pAssetPath);
		pAtlas.addTextureAtlasSource(source);
		return new TextureRegion(pAtlas, source.getWidth(), source.getHeight());
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final AssetSource source = new AssetSource(pContext, sAssetBasePath + pAssetPath);
		pAtlas.addTextureAtlasSource(source);
		return new TiledTextureRegion(pAtlas, source.getWidth() / pTileColumns, source.getHeight() / pTileRows,
				pTileColumns * pTileRows);
	}

	/** The region is placed at the given position of the atlas. */
	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		// The texture position is ignored and the image is not added to the atlas, whereas
		// AndEngine's factory copies the image into the atlas at that position.
		final AssetSource source = new AssetSource(pContext, sAssetBasePath + pAssetPath);
		return new TextureRegion(pAtlas, source.getWidth(), source.getHeight());
	}

	private static class AssetSource implements IBitmapTextureAtlasSource {
		private final int mWidth, mHeight;

		/** Reads the width and height from the PNG's IHDR chunk, which follows the 8-byte signature. */
		AssetSource(final Context pContext, final String pAssetPath) {
			try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
				in.readFully(new byte[16]);
				mWidth = in.readInt();
				mHeight = in.readInt();
			} catch (final IOException e) {
				throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
			}
		}

		@Override
		public int getWidth() {
			return mWidth;
		}

		@Override
		public int getHeight() {
			return mHeight;
		}
	}
}
