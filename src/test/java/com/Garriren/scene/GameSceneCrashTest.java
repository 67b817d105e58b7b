/*
 * Holds the player under the left boards until one hits, then checks the crash in two stages.
 * Right after the hit the player sprite is swapped for the falling one, the death sound has played
 * exactly once, the score is still zero and the scene still updates. About 1.5 s later the game
 * menu has slid to y 400 with the final score, the scene ignores updates and no timer handler
 * remains on the engine.
 */
package com.Garriren.scene;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SFXManager;
import com.dralevel.activity.GameHost;

import java.util.List;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneCrashTest {

	@Test
	public void hittingABoardDropsThePlayerStopsScoringAndBringsInTheMenu() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		host.tap(130, 360);
		final GameScene scene = (GameScene) GameHost.scene();
		host.touch(ACTION_DOWN, 240, 200);
		host.touch(ACTION_MOVE, 100, 200); // under every left board: the first hits at about 5.8 s
		final Sprite player = GameHost.field(scene, GameScene.class, "mPlayer");
		final Sprite falling = GameHost.field(scene, GameScene.class, "mPlayerDown");
		final Sound dead = GameHost.field(null, SFXManager.class, "sDeadSound");
		GameHost.idle(7500); // that board is below the hitbox's y by now
		assertTrue(!player.isVisible() && falling.isVisible());
		assertEquals(1, dead.getPlayCount()); // once, though the board overlapped for several frames
		// The falling sprite has dropped below the player's starting y of 200.
		assertTrue(falling.getY() < 150);
		assertEquals(0, (int) GameHost.field(scene, GameScene.class, "mScore"));
		assertFalse(scene.isIgnoreUpdate());

		GameHost.idle(1500); // the menu came at about 7.8 s
		final Sprite menu = GameHost.field(scene, GameScene.class, "boardMenu");
		assertTrue(scene.ismenushowed && scene.isIgnoreUpdate());
		assertEquals(400, menu.getY(), 0.5f);
		assertEquals("0", GameHost.<Text>field(scene, GameScene.class, "mScoreFinalText").getText());
		final List<?> engineHandlers = GameHost.field(ResourcesManager.getInstance().engine, Engine.class, "mUpdateHandlers");
		// The game's timers must all be unregistered from the engine once the menu is up; the
		// instance check finds any left behind.
		assertFalse(engineHandlers.stream().anyMatch(handler -> handler instanceof TimerHandler));
	}
}
