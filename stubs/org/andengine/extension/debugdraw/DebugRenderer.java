// Stand-in for AndEngine's debug-draw extension DebugRenderer (AndEngine is served by no
// registry): would draw the bodies of a physics world. Nothing is drawn.
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DebugRenderer extends Entity {
	private final PhysicsWorld mPhysicsWorld;

	public DebugRenderer(final PhysicsWorld pPhysicsWorld, final VertexBufferObjectManager pVertexBufferObjectManager) {
		mPhysicsWorld = pPhysicsWorld;
	}
}
