// Stand-in for AndEngine's ITexture (AndEngine is served by no registry): a texture that can be
// loaded into and out of graphics memory; here only that state is kept.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();

	boolean isLoadedToHardware();
}
