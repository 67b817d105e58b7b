/*
 * Checks a freshly started game before any boards enter: the scene's last child is the tiled-map
 * layer named ground, and the physics world holds exactly four bodies, each static and tagged with
 * the wall type that the contact listener looks for.
 */
package com.Garriren.scene;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.utils.Array;
import com.dralevel.activity.GameHost;

import java.util.Map;

import org.andengine.extension.tmx.TMXLayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneLevelTest {

	@Test
	public void theLevelLayerIsAttachedAndEachOfItsFourWallsIsAStaticBody() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		host.tap(130, 360);
		final GameScene scene = (GameScene) GameHost.scene();

		assertEquals("ground", ((TMXLayer) scene.getLastChild()).getName());
		final Array<Body> bodies = new Array<>();
		scene.mPhysicsWorld.getWorld().getBodies(bodies);
		assertEquals(4, bodies.size);
		for (final Body body : bodies) {
			assertEquals(BodyType.StaticBody, body.getType());
			assertEquals("wall", ((Map<?, ?>) body.getUserData()).get("type"));
		}
	}
}
