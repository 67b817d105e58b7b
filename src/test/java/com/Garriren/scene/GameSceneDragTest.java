/*
 * Starts a game and checks that a touch places the player at the finger and that later moves keep
 * dragging it, even to a point far off the player and off screen.
 */
package com.Garriren.scene;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.assertEquals;

import com.dralevel.activity.GameHost;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneDragTest {

	@Test
	public void thePlayerFollowsTheFingerThatTouchedIt() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		host.tap(130, 360);
		final AnimatedSprite player = GameHost.field(GameHost.scene(), GameScene.class, "mPlayer");

		host.touch(ACTION_DOWN, 250, 180);
		// The player jumps exactly to the touch point rather than keeping an offset from where it
		// was grabbed.
		assertEquals(250, player.getX(), 0.01f);
		assertEquals(180, player.getY(), 0.01f);
		host.touch(ACTION_MOVE, -300, 600); // far off the player: its binding keeps the moves coming
		assertEquals(-300, player.getX(), 0.01f);
		assertEquals(600, player.getY(), 0.01f);
	}
}
