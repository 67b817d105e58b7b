/*
 * From the game menu, presses and releases the exit button: the press alone must already store the
 * best score of 1, and the release must show the main menu, hide the banner and record that the
 * full-screen ad was shown.
 */
package com.Garriren.scene;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.Garriren.base.GameData;
import com.dralevel.activity.GameActivity;
import com.dralevel.activity.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneExitTest {

	@Test
	public void exitSavesTheBestThenShowsTheMainMenuAndTheInterstitial() {
		final GameHost host = new GameHost();
		host.playToTheGameMenu();

		host.touch(ACTION_DOWN, 240, 300);
		// Checked between press and release, so the best score is saved on the press.
		assertEquals(1, GameData.getInstance().getmBest());
		host.touch(ACTION_UP, 240, 300);
		assertTrue(GameHost.scene() instanceof MainMenuScene);
		assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
		assertTrue(GameData.getInstance().isfulladshowed);
	}
}
