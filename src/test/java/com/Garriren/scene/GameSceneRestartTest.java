/*
 * From the game menu, presses and releases the restart button, expecting the best score saved on
 * the press and, on release, a new game scene that the engine shows while the old one is disposed.
 * A second later the new game must have a zero score, be updating and show no menu.
 */
package com.Garriren.scene;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.Garriren.base.GameData;
import com.Garriren.manager.ResourcesManager;
import com.dralevel.activity.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneRestartTest {

	@Test
	public void restartSavesTheBestThenStartsANewGameFromZero() {
		final GameHost host = new GameHost();
		host.playToTheGameMenu();
		final GameScene scene = (GameScene) GameHost.scene();

		host.touch(ACTION_DOWN, 240, 360);
		assertEquals(1, GameData.getInstance().getmBest());
		host.touch(ACTION_UP, 240, 360);
		final GameScene next = (GameScene) GameHost.scene();
		assertSame(next, ResourcesManager.getInstance().engine.getScene());
		// The old and new scenes are distinct objects, so a restart builds a fresh scene instead
		// of resetting the old one.
		assertTrue(scene.isDisposed() && !next.isDisposed());
		GameHost.idle(1000);
		assertEquals(0, (int) GameHost.field(next, GameScene.class, "mScore"));
		assertFalse(next.isIgnoreUpdate() || next.ismenushowed);
	}
}
