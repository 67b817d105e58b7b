// Stand-in for AndEngine's TextureManager (AndEngine is served by no registry). Nothing is drawn,
// so it holds no textures.
package org.andengine.opengl.texture;

public class TextureManager {
}
