// Stand-in for AndEngine's IRendererListener (AndEngine is served by no registry). Nothing is
// rendered, so it is told nothing.
package org.andengine.opengl.view;

public interface IRendererListener {
}
