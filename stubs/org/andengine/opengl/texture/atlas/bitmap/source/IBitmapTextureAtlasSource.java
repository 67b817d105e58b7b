// Stand-in for AndEngine's IBitmapTextureAtlasSource (AndEngine is served by no registry): an image
// to be placed in a texture atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getWidth();

	int getHeight();
}
