// Stand-in for AndEngine's VertexBufferObjectManager (AndEngine is served by no registry). Nothing
// is drawn, so it holds no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
