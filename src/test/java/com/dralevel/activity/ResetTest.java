/*
 * Calls GameActivity.reset once the main menu is in. A new splash scene is expected to be current
 * and shown, the music to play again at volume 0.3, and a new interstitial ad object to be made.
 * 150 ms later a new main menu must replace that splash, which is then disposed.
 */
package com.dralevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.Garriren.base.BaseScene;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SFXManager;
import com.Garriren.scene.MainMenuScene;
import com.Garriren.scene.SplashScene;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetTest {

	@Test
	public void resetShowsTheSplashWithMusicThenANewMainMenu() throws IOException {
		final GameHost host = new GameHost();
		final BaseScene firstSplash = GameHost.scene();
		GameHost.idle(150);
		final BaseScene firstMenu = GameHost.scene();
		final Object firstAd = GameHost.field(host.activity, GameActivity.class, "interstitialAd");
		final Music music = GameHost.field(null, SFXManager.class, "mMusic");
		// Pausing the music and setting volume 1 beforehand makes the later checks show that reset
		// itself restarts playback and restores volume 0.3.
		SFXManager.pauseMusic();
		SFXManager.setMusicVolume(1);

		host.activity.reset();

		final BaseScene splash = GameHost.scene();
		assertTrue(splash instanceof SplashScene);
		assertNotSame(firstSplash, splash);
		assertSame(splash, ResourcesManager.getInstance().engine.getScene());
		assertTrue(music.isPlaying());
		assertEquals(0.3f, music.getVolume(), 0);
		final Object ad = GameHost.field(host.activity, GameActivity.class, "interstitialAd");
		assertNotSame(firstAd, ad);

		GameHost.idle(150);

		assertTrue(GameHost.scene() instanceof MainMenuScene);
		// A fresh menu is expected, not the one shown before reset.
		assertNotSame(firstMenu, GameHost.scene());
		assertSame(GameHost.scene(), ResourcesManager.getInstance().engine.getScene());
		assertTrue(splash.isDisposed());
	}
}
