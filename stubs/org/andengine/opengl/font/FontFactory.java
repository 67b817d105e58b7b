// Stand-in for AndEngine's FontFactory (AndEngine is served by no registry): makes fonts of TTF
// assets, which must be there.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager,
			final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		try {
			// Only opens the asset; the typeface is never parsed.
			pAssetManager.open(sAssetBasePath + pAssetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading font asset: " + sAssetBasePath + pAssetPath, e);
		}
		return new Font(pTexture, pSize, pAntiAlias, pColor);
	}
}
