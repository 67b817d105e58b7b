package com.dralevel.activity;

import org.andengine.engine.camera.BoundCamera;

/**
 * The game's camera: a bound camera over the 480 x 800 world, which the game scene keeps inside its
 * bounds.
 */
public class ShakeCamera extends BoundCamera {

	/**
	 * Position and size go unchanged to BoundCamera.
	 */
	public ShakeCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
