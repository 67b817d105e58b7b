/*
 * Starts a game from the menu's play button and presses back, expecting the same scene to remain
 * with no menu shown and updates still running after a full second for any delayed reaction.
 */
package com.Garriren.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;

import com.dralevel.activity.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneBackTest {

	@Test
	public void backDuringAGameDoesNothing() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		host.tap(130, 360);
		final GameScene scene = (GameScene) GameHost.scene();

		host.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameHost.idle(1000);
		assertSame(scene, GameHost.scene());
		assertFalse(scene.ismenushowed || scene.isIgnoreUpdate());
	}
}
