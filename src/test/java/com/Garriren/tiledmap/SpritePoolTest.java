/*
 * Builds a board pool on the main menu and checks that obtained boards hang under the menu's first
 * child, visible, updating and at the asked position, and that a board recycled after running out
 * of life comes back from the next obtain alive again.
 */
package com.Garriren.tiledmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.Garriren.manager.ResourcesManager;
import com.Garriren.scene.MainMenuScene;
import com.dralevel.activity.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpritePoolTest {

	@Test
	public void menuPoolAttachesItsBoardsToTheMenusFirstChildAndRecycledBoardsLiveAgain() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		final MainMenuScene menu = (MainMenuScene) GameHost.scene();
		final SpritePool pool = new SpritePool(ResourcesManager.getInstance().mBoardLeftRegion, host.activity, menu);

		final board mBoard = pool.ObtainSprite(100, 200);
		assertSame(menu.getFirstChild(), mBoard.getParent());
		assertTrue(mBoard.isVisible() && !mBoard.isIgnoreUpdate());
		assertEquals(100, mBoard.getX(), 0);
		assertEquals(200, mBoard.getY(), 0);

		// The board is drained of life and updated before recycling; the update after obtaining
		// must not find it dead, so obtaining resets its life.
		mBoard.setLife(0);
		mBoard.update();
		pool.recyclePoolItem(mBoard);
		assertSame(mBoard, pool.ObtainSprite(50, 60));
		mBoard.update();
		assertFalse(mBoard.isDead());
	}
}
