/*
 * Opens the exit board from the main menu and taps its advertisement twice: first with activity
 * resolution checked so no store page can open, then unchecked, expecting a view intent for the
 * store page that matches the board's current ad index.
 */
package com.Garriren.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.Garriren.tiledmap.ADboard;
import com.dralevel.activity.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitBoardAdTest {

	@Test
	public void tappingTheAdOnTheExitBoardOpensTheStorePageOfTheDrawnAd() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		// Opens the exit board; the 1.1 s wait lets its slide-in finish before the ad is tapped.
		host.tap(360, 310);
		GameHost.idle(1100);

		// Robolectric then refuses to start activities that nothing resolves, so the first tap
		// must start nothing.
		shadowOf(host.activity.getApplication()).checkActivities(true); // a phone without a store
		host.tap(240, 522);
		assertNull(shadowOf(host.activity).getNextStartedActivity());
		shadowOf(host.activity.getApplication()).checkActivities(false);
		host.tap(240, 522);

		final ADboard board = GameHost.field(GameHost.scene(), MainMenuScene.class, "mADboard");
		final int index = GameHost.field(board, ADboard.class, "index");
		final Intent intent = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Index 1 expects the package suffix 'a', index 2 'b', and so on.
		assertEquals("market://details?id=com.example.game" + (char) ('a' + index - 1), intent.getDataString());
	}
}
