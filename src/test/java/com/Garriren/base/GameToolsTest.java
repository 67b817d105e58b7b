/*
 * Checks the distance, rounding, rotation and position helpers of GameTools against small
 * hand-worked cases.
 */
package com.Garriren.base;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.Entity;
import org.junit.Test;

public class GameToolsTest {
	private final GameTools tools = new GameTools();

	@Test
	public void distancesAndRounding() {
		// Points (1,1) and (4,5) differ by 3 and 4, giving a distance of 5.
		assertEquals(5, tools.DistanceFromOneToOne(1, 1, 4, 5), 1e-6);
		assertEquals(5, tools.getDistance(new Vector2(1, 1), new Vector2(4, 5)), 1e-6);
		// An exact match with 2.72 shows the value is rounded up, where cutting off would give
		// 2.71.
		assertEquals(2.72f, tools.KeepTwoDecimals(2.718f), 0);
	}

	@Test
	public void rotationIsTheNegatedAngleTurnedHalfWayForTargetsOnTheLeft() {
		assertEquals(-45, tools.rotateFromPointToPoint(0, 0, 1, 1), 1e-4);
		assertEquals(-135, tools.rotateFromPointToPoint(0, 0, -1, 1), 1e-4);
	}

	@Test
	public void transferPositionMovesTopLeftYDownToCentreYUp() {
		// An entity at (100,100) sized 40 x 50 moves to its centre, x = 100 + 20 = 120, and y
		// flips in the 800-high world: 800 − (100 + 25) = 675.
		final Entity entity = new Entity(100, 100, 40, 50);
		tools.TransferPosition(entity);
		assertEquals(120, entity.getX(), 0);
		assertEquals(675, entity.getY(), 0);
	}
}
