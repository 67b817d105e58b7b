package com.dralevel.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric and lets it run for -Dseconds (default 5), printing the scene
 * shown each second. Its name keeps it out of the test run; see the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void run() {
		final GameHost host = new GameHost();
		// Integer.getInteger falls back to 5 when the property is unset or not a number.
		final int seconds = Integer.getInteger("seconds", 5);
		// The bound is inclusive, so it prints seconds + 1 lines, starting from 0 s.
		for (int second = 0; second <= seconds; second++) {
			System.out.println(second + " s: " + GameHost.scene().getClass().getSimpleName() + " is shown");
			GameHost.idle(1000);
		}
	}
}
