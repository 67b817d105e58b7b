/*
 * Follows the game's start through GameHost. Right after setup the splash scene is current and
 * shown by the engine, with a 480 x 800 ShakeCamera and the banner ad view in the same frame as
 * the render surface. After 150 ms of looper time the main menu has replaced it and the splash is
 * disposed. The menu's exit board then sits on the camera's HUD, and the music plays at volume
 * 0.3.
 */
package com.dralevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.Garriren.base.BaseScene;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SFXManager;
import com.Garriren.scene.MainMenuScene;
import com.Garriren.scene.SplashScene;
import com.Garriren.tiledmap.ADboard;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void startShowsTheSplashThenTheMainMenuWithMusic() {
		final GameHost host = new GameHost();
		final BaseScene splash = GameHost.scene();
		assertTrue(splash instanceof SplashScene);
		assertSame(splash, ResourcesManager.getInstance().engine.getScene());
		assertTrue(ResourcesManager.getInstance().engine.getCamera() instanceof ShakeCamera);
		assertEquals(480, ResourcesManager.getInstance().engine.getCamera().getWidth(), 0);
		assertEquals(800, ResourcesManager.getInstance().engine.getCamera().getHeight(), 0);
		final ViewGroup frame = (ViewGroup) host.surface().getParent();
		// The render surface is child 0 of this frame, as GameHost.surface reads it, so the ad
		// view is expected as child 1.
		assertSame(GameActivity.adView, frame.getChildAt(1));

		GameHost.idle(150);

		assertTrue(GameHost.scene() instanceof MainMenuScene);
		assertSame(GameHost.scene(), ResourcesManager.getInstance().engine.getScene());
		assertTrue(splash.isDisposed());
		final ADboard exitBoard = GameHost.field(GameHost.scene(), MainMenuScene.class, "mADboard");
		assertSame(ResourcesManager.getInstance().camera.getHUD(), exitBoard.getParent());
		final Music music = GameHost.field(null, SFXManager.class, "mMusic");
		assertTrue(music.isPlaying());
		assertEquals(0.3f, music.getVolume(), 0);
	}
}
