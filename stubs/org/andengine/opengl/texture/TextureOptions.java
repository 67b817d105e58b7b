// Stand-in for AndEngine's TextureOptions (AndEngine is served by no registry).
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	private final boolean mPreMultiplyAlpha;

	private TextureOptions(final boolean pPreMultiplyAlpha) {
		mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
