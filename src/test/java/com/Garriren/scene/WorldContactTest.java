/*
 * Starts a game and adds a dynamic 20 x 20 px box body tagged as the player at (240, 100), then
 * lets the world run 1.5 s so the body meets a wall, which must set the game-over flag and put a
 * Game Over text on the HUD near the body's x and low on the screen.
 */
package com.Garriren.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Garriren.manager.ResourcesManager;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dralevel.activity.GameHost;

import java.util.HashMap;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorldContactTest {

	@Test
	public void aPlayerBodyLandingOnAWallEndsTheGame() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		host.tap(130, 360);
		final GameScene scene = (GameScene) GameHost.scene();

		final HashMap<String, String> userData = new HashMap<String, String>();
		userData.put("type", "player");
		// The rectangle only supplies the box's position and size and is never attached to the
		// scene; the fixture has density 1, no elasticity and no friction.
		final Body player = PhysicsFactory.createBoxBody(scene.mPhysicsWorld,
				new Rectangle(240, 100, 20, 20, ResourcesManager.getInstance().vbom), BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(1, 0, 0, false));
		// The tag goes on before the world steps, since the listener reads it only when a contact
		// begins.
		player.setUserData(userData);
		GameHost.idle(1500);

		assertTrue(scene.isGameover);
		final HUD hud = ResourcesManager.getInstance().camera.getHUD();
		final Text gameOver = (Text) hud.getLastChild();
		assertEquals("Game Over", gameOver.getText());
		assertEquals(240, gameOver.getX(), 1);
		assertTrue(gameOver.getY() < 40);
	}
}
