/*
 * Expects pausing the activity to stop the music and remove the game's sensor listener, and
 * resuming to start both again, with exactly one listener registered.
 */
package com.dralevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.Garriren.manager.SFXManager;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {

	@Test
	public void pauseStopsMusicAndSensorResumeBringsThemBack() {
		// The accelerometer is added before GameHost starts the activity, so the game has a sensor
		// to register with. After 150 ms one listener is expected.
		final ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		final GameHost host = new GameHost();
		GameHost.idle(150);
		final Music music = GameHost.field(null, SFXManager.class, "mMusic");
		assertEquals(1, sensors.getListeners().size());

		host.controller.pause();
		assertFalse(music.isPlaying());
		assertTrue(sensors.getListeners().isEmpty());

		host.controller.resume();
		assertTrue(music.isPlaying());
		assertEquals(1, sensors.getListeners().size());
	}
}
