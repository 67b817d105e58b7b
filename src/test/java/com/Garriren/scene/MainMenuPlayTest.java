/*
 * Taps the play button on the main menu and expects, 50 ms later, a game scene that the engine
 * shows, a loaded interstitial and a visible banner.
 */
package com.Garriren.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.Garriren.manager.ResourcesManager;
import com.dralevel.activity.GameActivity;
import com.dralevel.activity.GameHost;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuPlayTest {

	@Test
	public void pressAndReleasePlayStartsAGameLoadsTheInterstitialAndShowsTheBanner() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		// The banner is hidden first so that the final check proves the play tap made it visible.
		GameActivity.adView.setVisibility(View.INVISIBLE);

		host.tap(130, 360);
		GameHost.idle(50);

		assertTrue(GameHost.scene() instanceof GameScene);
		assertSame(GameHost.scene(), ResourcesManager.getInstance().engine.getScene());
		final InterstitialAd interstitial = GameHost.field(host.activity, GameActivity.class, "interstitialAd");
		assertTrue(interstitial.isLoaded());
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
	}
}
