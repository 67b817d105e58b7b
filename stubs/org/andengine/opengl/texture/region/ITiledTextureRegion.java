// Stand-in for AndEngine's ITiledTextureRegion (AndEngine is served by no registry): an image cut
// into equal tiles, numbered row by row; its size is one tile's size.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();

	ITiledTextureRegion deepCopy();
}
