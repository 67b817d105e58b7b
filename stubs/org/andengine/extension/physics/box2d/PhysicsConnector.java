// Stand-in for AndEngine's Box2D extension PhysicsConnector (AndEngine is served by no registry):
// moves an entity to its body, 32 pixels to a metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.IEntity;

public class PhysicsConnector {
	private final IEntity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(final IEntity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public IEntity getEntity() {
		return mEntity;
	}

	public Body getBody() {
		return mBody;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (mUpdatePosition) {
			mEntity.setPosition(mBody.getPosition().x * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT,
					mBody.getPosition().y * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT);
		}
		if (mUpdateRotation) {
			mEntity.setRotation((float) -Math.toDegrees(mBody.getAngle()));
		}
	}
}
