/*
 * Exercises Zombie and board sprites built on a 3 x 1 tiled region from gfx/main/up.png, with a
 * fresh zombie placed at (240, 400) before each test. Two clocks drive them: update() runs after
 * GameHost.idle has moved the main looper's clock on, and the tests expect it to act on the time
 * passed there, while onUpdate takes seconds directly and steps the animation. The tests pin the
 * movement step, which state flags exclude one another, the tile shown in each state, the end of
 * the eating action, lifetimes and death once life reaches zero.
 */
package com.Garriren.tiledmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralevel.activity.GameHost;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZombieAndBoardTest {
	private ITiledTextureRegion region;
	private Zombie zombie;

	@Before
	public void setUp() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
		region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				new BuildableBitmapTextureAtlas(null, 1024, 1024, null), RuntimeEnvironment.getApplication(), "up.png", 3, 1);
		zombie = new Zombie(240, 400, region, null);
	}

	@Test
	public void zombieStepsEvery50msBySpeedTwiceAsFarRunningAndFlipsWhenTurning() {
		// 49 ms leaves x at 240, and one more millisecond moves it 2 to the left, so a step needs
		// at least 50 ms on the looper clock.
		GameHost.idle(49);
		zombie.update();
		assertEquals(240, zombie.getX(), 0);
		GameHost.idle(1);
		zombie.update();
		assertEquals(238, zombie.getX(), 0);

		// Once running and turned right, the next 50 ms step adds 4, twice the walking step: 238 +
		// 4 = 242. Facing right shows as a horizontal flip.
		zombie.setRunning(true);
		zombie.changeDirectionToRight();
		assertTrue(zombie.isFlippedHorizontal());
		GameHost.idle(50);
		zombie.update();
		assertEquals(242, zombie.getX(), 0);
		zombie.changeDirectionToLeft();
		assertFalse(zombie.isFlippedHorizontal());
	}

	@Test
	public void zombieSettersSwitchAnimationAndFlags() {
		// Eating clears moving, moving clears eating and running clears moving, but setting eating
		// while running keeps running, as the asserts below show.
		zombie.setEating(true);
		assertTrue(zombie.isEating() && !zombie.isMoving());
		zombie.onUpdate(0.05f);
		assertEquals(5, zombie.getCurrentTileIndex());
		zombie.setMoving(true);
		assertTrue(zombie.isMoving() && !zombie.isEating());
		zombie.onUpdate(0.05f);
		assertEquals(1, zombie.getCurrentTileIndex());
		zombie.setRunning(true);
		assertTrue(zombie.isRunning() && !zombie.isMoving());
		zombie.onUpdate(0.1f);
		assertEquals(1, zombie.getCurrentTileIndex());
		// No update runs between setEating and the check, so the frame is expected to stay at tile
		// 1.
		zombie.setEating(true);
		assertTrue(zombie.isEating() && zombie.isRunning());
		assertEquals(1, zombie.getCurrentTileIndex());

		// Death is expected to hide the zombie, stop its animation and park it at (5000, -200),
		// outside the 480 x 800 camera.
		zombie.setDead(true);
		assertTrue(!zombie.isVisible() && !zombie.isAnimationRunning() && !zombie.isRunning());
		assertEquals(5000, zombie.getX(), 0);
		assertEquals(-200, zombie.getY(), 0);
	}

	@Test
	public void eatingActionPlaysThreeTimesThenTellsTheListener() {
		final List<AnimatedSprite> finished = new ArrayList<>();
		// The action is expected to start on tile 4 and to call the listener with the zombie only
		// once a full second has passed, not after 0.8 s.
		zombie.startAction(Zombie.ZombieActionType.EATING, finished::add);
		assertEquals(4, zombie.getCurrentTileIndex());
		zombie.onUpdate(0.8f);
		assertTrue(finished.isEmpty());
		zombie.onUpdate(0.2f);
		assertEquals(List.of(zombie), finished);
		assertFalse(zombie.isAnimationRunning());
	}

	@Test
	public void lifetimesCountFromCreationWhileUpdated() {
		// The board is made here, but the zombie was made in setUp, so it has had 600 + 19400 =
		// 20000 ms by its update.
		final board mBoard = new board(240, 400, region, null);
		GameHost.idle(600);
		mBoard.update();
		assertTrue(mBoard.timeLeft() >= mBoard.getLifeTime());
		GameHost.idle(19400);
		zombie.update();
		assertTrue(zombie.timeLeft() >= zombie.getLifeTime());
	}

	@Test
	public void boardDiesOnceItsLifeIsGone() {
		final board mBoard = new board(240, 400, region, null);
		// Death is checked only after an update, both with the starting life and after setLife(0).
		mBoard.update();
		assertFalse(mBoard.isDead());
		mBoard.setLife(0);
		mBoard.update();
		assertTrue(mBoard.isDead());
	}
}
