// Stand-in for AndEngine's AccelerationData (AndEngine is served by no registry): the latest
// accelerometer reading, in m/s^2.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float[] mValues = new float[3];

	public float getX() {
		return mValues[0];
	}

	public float getY() {
		return mValues[1];
	}

	public void setValues(final float[] pValues) {
		System.arraycopy(pValues, 0, mValues, 0, mValues.length);
	}
}
