// Stand-in for AndEngine's ITextureRegion (AndEngine is served by no registry): an image's place in
// a texture, of the image's size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
