/*
 * Stores the music switch as off before the game starts and expects the main menu to open with a
 * muted frame and the music not playing.
 */
package com.Garriren.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Garriren.base.GameData;
import com.Garriren.manager.SFXManager;
import com.dralevel.activity.GameHost;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuStoredMusicOffTest {

	@Test
	public void storedMusicSwitchOffShowsMutedFramesWithTheMusicPaused() {
		// Written before the host is created, so the preference already exists when the game
		// starts.
		RuntimeEnvironment.getApplication().getSharedPreferences(GameData.MYPREFS, 0).edit()
				.putBoolean("musicswitch", false).commit();
		new GameHost();
		GameHost.idle(150);

		final MainMenuScene menu = (MainMenuScene) GameHost.scene();
		assertTrue(menu.soundMenu.getCurrentTileIndex() >= 2);
		final Music music = GameHost.field(null, SFXManager.class, "mMusic");
		assertFalse(music.isPlaying());
	}
}
