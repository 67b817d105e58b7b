/*
 * Mutes the game from the main menu and expects that to survive a pause and resume. The tap at
 * (290, 50) is in camera coordinates, y up. Pausing must store musicswitch as false in the game's
 * preferences, and after resuming the music must stay silent.
 */
package com.dralevel.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Garriren.base.GameData;
import com.Garriren.manager.SFXManager;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MutedResumeTest {

	@Test
	public void mutedGameStaysSilentAfterResume() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		host.tap(290, 50); // the menu's sound switch
		final Music music = GameHost.field(null, SFXManager.class, "mMusic");
		assertTrue(SFXManager.isMusicMuted());

		host.controller.pause();
		assertFalse(host.activity.getSharedPreferences(GameData.MYPREFS, 0).getBoolean("musicswitch", true));
		host.controller.resume();

		assertFalse(music.isPlaying());
	}
}
