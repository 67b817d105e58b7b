// Stand-in for AndEngine's IAccelerationListener (AndEngine is served by no registry).
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener {
	void onAccelerationAccuracyChanged(AccelerationData pAccelerationData);

	void onAccelerationChanged(AccelerationData pAccelerationData);
}
