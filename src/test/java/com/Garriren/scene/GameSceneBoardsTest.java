/*
 * Starts a game, drags the player clear of every board and follows the left and right board lists
 * over about 160 seconds of simulated time. It checks where the first pair is after one second of
 * falling, that the purge at 15 s returns early pairs to their lists' pools and removes their
 * bodies, and that each new pair enters above y 880 at one of five left positions with a gap that
 * narrows as the score passes 15, 45 and 75.
 */
package com.Garriren.scene;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Garriren.tiledmap.board;
import com.dralevel.activity.GameHost;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneBoardsTest {

	@Test
	public void pairsEnterEveryTwoSecondsFallAndGoBackToThePools() {
		final GameHost host = new GameHost();
		GameHost.idle(150);
		host.tap(130, 360);
		final GameScene scene = (GameScene) GameHost.scene();
		host.touch(ACTION_DOWN, 240, 200);
		host.touch(ACTION_MOVE, -300, 370); // clear of every board, which passes it midway between two pairs
		final List<board> left = GameHost.field(scene, GameScene.class, "mEnemys");
		final List<board> right = GameHost.field(scene, GameScene.class, "mEnemysR");

		GameHost.idle(3000);
		final board l = left.get(0), r = right.get(0);
		// 900 − 160 × 1 = 740, with 3 px allowed for frame timing.
		assertEquals(740, l.getY(), 3); // entered at 900 at 2 s, 160 px/s
		assertEquals(l.getY(), r.getY(), 0);
		GameHost.idle(12500); // the purge at 15 s took the pairs of 2, 4 and 6 s
		assertFalse(left.contains(l) || right.contains(r) || l.isVisible() || r.isVisible());
		// Four static walls plus two bodies for each of the four pairs still alive.
		assertEquals(4 + 2 * 4, scene.mPhysicsWorld.getWorld().getBodyCount());

		final Set<Float> gaps = new TreeSet<>();
		final Set<board> sprites = new HashSet<>();
		board newest = left.get(left.size() - 1);
		for (int i = 0; i < 1450; i++) { // to 160 s, past a score of 75
			GameHost.idle(100);
			// A new last element in the left list marks a newly entered pair.
			if (left.get(left.size() - 1) != newest) {
				newest = left.get(left.size() - 1);
				final int score = GameHost.field(scene, GameScene.class, "mScore");
				final float gap = right.get(right.size() - 1).getX() - newest.getX();
				assertTrue(newest.getY() > 880 && List.of(0f, 30f, 60f, 90f, 120f).contains(newest.getX()));
				// For example, a score of 20 expects a gap of 390 px between the right and left
				// board x.
				assertEquals(score < 15 ? 400 : score < 45 ? 390 : score < 75 ? 380 : 370, gap, 0);
				gaps.add(gap);
				sprites.add(newest);
			}
		}
		assertEquals(Set.of(370f, 380f, 390f, 400f), gaps);
		// Fewer distinct objects than entered pairs proves recycled boards are handed out again.
		assertTrue(sprites.size() < 10); // some 70 pairs came from a few pooled sprites
	}
}

