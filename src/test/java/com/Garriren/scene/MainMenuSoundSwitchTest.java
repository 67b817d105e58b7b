/*
 * Taps the sound button twice: the first tap must switch to a muted frame, pause the music, mute
 * both sound and music and store both switches as false; the second tap must undo all of it.
 */
package com.Garriren.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.Garriren.base.GameData;
import com.Garriren.manager.SFXManager;
import com.dralevel.activity.GameHost;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuSoundSwitchTest {

	@Test
	public void tapMutesAndStoresBothSwitchesThenSecondTapTurnsSoundBackOn() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		final MainMenuScene menu = (MainMenuScene) GameHost.scene();
		final Music music = GameHost.field(null, SFXManager.class, "mMusic");
		final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(GameData.MYPREFS, 0);

		host.tap(290, 50);
		GameHost.idle(300);
		// Frames 2 and up are the muted ones, frames 0 and 1 the unmuted ones.
		assertTrue(menu.soundMenu.getCurrentTileIndex() >= 2);
		assertFalse(music.isPlaying());
		assertTrue(SFXManager.isSoundMuted());
		assertTrue(SFXManager.isMusicMuted());
		// Each default is the opposite of the expected value, so a switch that was never stored
		// fails the check.
		assertFalse(prefs.getBoolean("soundswitch", true));
		assertFalse(prefs.getBoolean("musicswitch", true));

		host.tap(290, 50);
		GameHost.idle(300);
		assertTrue(menu.soundMenu.getCurrentTileIndex() <= 1);
		assertTrue(music.isPlaying());
		assertFalse(SFXManager.isSoundMuted());
		assertFalse(SFXManager.isMusicMuted());
		assertTrue(prefs.getBoolean("soundswitch", false));
		assertTrue(prefs.getBoolean("musicswitch", false));
	}
}
