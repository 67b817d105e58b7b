/*
 * Sends one accelerometer reading of (3, -2, 9.8) and expects its x and y to appear unchanged in
 * the activity's gravity vector. The z value is not checked.
 */
package com.dralevel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class TiltTest {

	@Test
	public void accelerometerReadingSetsGravity() {
		final ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
		// The sensor is added before GameHost builds the activity, so the game can register a
		// listener for it. sendSensorEventToListeners then delivers the reading straight to that
		// listener.
		final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		final GameHost host = new GameHost();

		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {3, -2, 9.8f}).build());
		Vector2Pool.obtain(7, 7); // the next use of the pool leaves the reading alone

		assertEquals(3, host.activity.gravity.x, 0);
		assertEquals(-2, host.activity.gravity.y, 0);
	}
}
