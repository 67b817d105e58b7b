// Stand-in for AndEngine's Box2D extension PhysicsWorld (AndEngine is served by no registry): wraps
// a real libGDX Box2D World, steps it with each update, then moves the connected entities.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	static {
		// Box2D.init() loads libGDX's native Box2D library, whereas AndEngine's PhysicsWorld loads
		// its own extension's native library instead.
		Box2D.init();
	}

	protected final World mWorld;
	private final int mVelocityIterations, mPositionIterations;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations,
			final int pPositionIterations) {
		mWorld = new World(pGravity, pAllowSleep);
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	public World getWorld() {
		return mWorld;
	}

	public Body createBody(final BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	public void destroyBody(final Body pBody) {
		mWorld.destroyBody(pBody);
	}

	public void setContactListener(final ContactListener pContactListener) {
		mWorld.setContactListener(pContactListener);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return mPhysicsConnectorManager;
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public boolean unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		return mPhysicsConnectorManager.remove(pPhysicsConnector);
	}

	public void clearPhysicsConnectors() {
		mPhysicsConnectorManager.clear();
	}

	public void dispose() {
		mWorld.dispose();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		step(pSecondsElapsed);
		for (final PhysicsConnector connector : mPhysicsConnectorManager.toArray(new PhysicsConnector[0])) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	protected void step(final float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, mVelocityIterations, mPositionIterations);
	}

	@Override
	public void reset() {
	}
}
