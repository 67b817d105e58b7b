// Stand-in for AndEngine's Box2D extension PhysicsFactory (AndEngine is served by no registry):
// builds real libGDX fixtures and bodies from an entity's centre in the scene and its scaled size.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.IEntity;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction,
			final boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction,
			final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
		final FixtureDef fixtureDef = createFixtureDef(pDensity, pElasticity, pFriction, pSensor);
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyDef.BodyType pBodyType,
			final FixtureDef pFixtureDef) {
		final float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
		final float[] centre = pEntity.convertLocalToSceneCoordinates(pEntity.getWidth() * 0.5f, pEntity.getHeight() * 0.5f);
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(centre[0] / ratio, centre[1] / ratio);
		bodyDef.angle = (float) -Math.toRadians(pEntity.getRotation());
		final Body body = pPhysicsWorld.createBody(bodyDef);

		final PolygonShape box = new PolygonShape();
		box.setAsBox(pEntity.getWidth() * pEntity.getScaleX() * 0.5f / ratio, pEntity.getHeight() * pEntity.getScaleY() * 0.5f / ratio);
		pFixtureDef.shape = box;
		body.createFixture(pFixtureDef);
		box.dispose();
		return body;
	}
}
