// Stand-in for AndEngine's Box2D extension PhysicsConnectorManager (AndEngine is served by no
// registry): the connectors of a physics world.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	public PhysicsConnector findPhysicsConnectorByShape(final IEntity pEntity) {
		for (final PhysicsConnector connector : this) {
			if (connector.getEntity() == pEntity) {
				return connector;
			}
		}
		return null;
	}
}
