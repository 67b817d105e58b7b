// Stand-in for AndEngine's FontManager (AndEngine is served by no registry). Nothing is drawn, so
// it holds no fonts.
package org.andengine.opengl.font;

public class FontManager {
}
