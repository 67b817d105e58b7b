/*
 * Stateless geometry and placement helpers for a fixed 480 by 800 camera.
 */
package com.Garriren.base;

import com.badlogic.gdx.math.Vector2;

import org.andengine.entity.Entity;

public class GameTools {

	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;

	public float DistanceFromOneToOne(float x1, float y1, float x2, float y2) {
		return (float) Math
				.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}

	public float KeepTwoDecimals(float number) {
		// Math.round on a float returns an int, so 3.14159 becomes 314 and then 3.14; magnitudes
		// beyond the int range clamp.
		return Math.round(number * 100.0f)/100.0f;

	}

	public float rotateFromPointToPoint(float fromx, float fromy, float tox,
			float toy) {
		float rotation;
		float k1 = toy - fromy;
		float k2 = tox - fromx;
		float tan = k1 / k2;
		float angle = (float) Math.atan(tan);

		rotation = ((float) Math.toDegrees(angle));
		// When tox equals fromx, k2 is zero and atan gives ±90 degrees, or NaN if both points
		// match. Example: from (0,0) to (-1,1), atan gives -45, this branch makes it 135, and -135
		// is returned.
		if (tox < fromx) {
			// 2, 3象限
			rotation = 180 + ((float) Math.toDegrees(angle));
		}
		return -rotation;
	}

	public float getDistance(Vector2 src, Vector2 des) {
		return (float) Math.sqrt((des.x - src.x) * (des.x - src.x)
				+ (des.y - src.y) * (des.y - src.y));
	}
	
	public  void TransferPosition(Entity entity){
		// Example: an entity at (10,20) sized 100 by 50 moves to (10+50, 800-20-25) = (60,755).
		entity.setPosition(entity.getX()+entity.getWidth()*0.5f, CAMERA_HEIGHT-entity.getY()-entity.getHeight()*0.5f);
	
	}
}
