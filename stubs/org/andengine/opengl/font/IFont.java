// Stand-in for AndEngine's IFont (AndEngine is served by no registry).
package org.andengine.opengl.font;

public interface IFont {
}
