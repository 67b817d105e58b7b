package com.Garriren.scene;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.assertEquals;

import com.Garriren.manager.SFXManager;
import com.dralevel.activity.GameHost;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSceneScoreTest {

	@Test
	public void eachPassingLeftBoardScoresOnceWithAClick() {
		// Stores a best of 2 before the game loads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("KEEPBALL", 0).edit().putInt("scoreswitch", 2).commit();
		final GameHost host = new GameHost();
		GameHost.idle(150);
		host.tap(130, 360);
		host.touch(ACTION_DOWN, 240, 200);
		host.touch(ACTION_MOVE, -300, 200); // clear of every board
		final Sound click = GameHost.field(null, SFXManager.class, "sPassSound");

		// One pair passed: one click, score 1, best still 2.
		GameHost.idle(7500); // the pair of 2 s has passed, the one of 4 s not yet
		assertEquals(1, click.getPlayCount());
		assertEquals("1 2", texts());
		// Once the score exceeds the stored best, the best follows it.
		GameHost.idle(3500); // three have passed, beyond the stored best of 2
		assertEquals(3, click.getPlayCount());
		assertEquals("3 3", texts());
	}

	/** The score shown in the game, and the best shown on the menu. */
	private static String texts() {
		return GameHost.<Text>field(GameHost.scene(), GameScene.class, "mScoreText").getText() + " "
				+ GameHost.<Text>field(GameHost.scene(), GameScene.class, "mBestText").getText();
	}
}
