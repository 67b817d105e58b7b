// Stand-in for AndEngine's ITextureAtlasBuilder (AndEngine is served by no registry): places the
// images of an atlas, or fails when they don't fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

public interface ITextureAtlasBuilder<S, A> {
	void build(A pTextureAtlas, List<S> pTextureAtlasSources) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
