/*
 * Opens the exit board from the main menu and closes it with the back key, checking that the board
 * lives on the camera's HUD and the positions reached by the board, its inner panel, the quit
 * button and the full-screen backdrop.
 */
package com.Garriren.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.Garriren.manager.ResourcesManager;
import com.Garriren.tiledmap.ADboard;
import com.dralevel.activity.GameHost;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitBoardTest {

	@Test
	public void exitButtonSlidesTheExitBoardInAndBackSlidesItOut() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		final HUD hud = ResourcesManager.getInstance().camera.getHUD();
		final ADboard board = GameHost.field(GameHost.scene(), MainMenuScene.class, "mADboard");
		assertSame(hud, board.getParent());
		final Sprite menuBoard = GameHost.field(board, ADboard.class, "menuBoardSprite");
		final Sprite quit = GameHost.field(board, ADboard.class, "menuYesSprite");
		final Sprite backdrop = GameHost.field(board, ADboard.class, "menuBKSprite");

		host.tap(360, 310);
		GameHost.idle(500);
		// Half a second in, the board is still sliding between 0 and 650.
		assertTrue(board.getY() > 0 && board.getY() < 650);
		GameHost.idle(600);
		assertEquals(650, board.getY(), 0);
		assertEquals(150, menuBoard.getY(), 0);
		assertSame(menuBoard, quit.getParent());
		// The button's local centre converted to scene coordinates must land at the screen's
		// horizontal middle, x 240, at y 150.
		final float[] quitCentre = quit.convertLocalToSceneCoordinates(quit.getWidth() / 2, quit.getHeight() / 2);
		assertEquals(240, quitCentre[0], 0.01);
		assertEquals(150, quitCentre[1], 0.01);
		// Containing both opposite corners means the backdrop spans the whole 480 x 800 screen.
		assertTrue(backdrop.contains(0, 0) && backdrop.contains(480, 800));

		host.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameHost.idle(1100);
		assertEquals(0, board.getY(), 0);
		assertEquals(-150, menuBoard.getY(), 0);
		// After sliding out, the backdrop no longer covers even the screen centre.
		assertFalse(backdrop.contains(240, 400));
	}
}
