// Stand-in for AndEngine's BaseGameActivity (AndEngine is served by no registry). onCreate makes
// the engine from the game's options and sets the content view. The first resume creates the game:
// resources, then the scene (which goes on the engine), then its population, each handing on
// through its callback; after that the game is loaded and resumed. A pause pauses the game.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameLoaded;
	private SensorEventListener mAccelerationSensorListener;

	private final OnPopulateSceneCallback mOnPopulateSceneCallback = () -> {
		if (!mGameLoaded) {
			mGameLoaded = true;
			onResumeGame();
		}
	};
	private final OnCreateSceneCallback mOnCreateSceneCallback = pScene -> {
		mEngine.setScene(pScene);
		createGameStep(() -> onPopulateScene(pScene, mOnPopulateSceneCallback));
	};
	private final OnCreateResourcesCallback mOnCreateResourcesCallback = () -> createGameStep(() -> onCreateScene(mOnCreateSceneCallback));

	private interface GameStep {
		void run() throws IOException;
	}

	private static void createGameStep(final GameStep pStep) {
		try {
			pStep.run();
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = onCreateEngineOptions();
		mEngine = onCreateEngine(engineOptions);
		if (engineOptions.isFullscreen()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (engineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
			// This stub keeps the screen on with a window flag while the activity is shown;
			// AndEngine takes a power-manager wake lock instead.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		onSetContentView();
	}

	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mGameLoaded) {
			onResumeGame();
		} else {
			// In this stub the game is created here on the first resume, and each later resume
			// only restarts the engine; in AndEngine, creation starts when the GL surface is
			// created, through the renderer listener.
			createGameStep(() -> onCreateResources(mOnCreateResourcesCallback));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
	}

	@Override
	public void onResumeGame() {
		mEngine.start();
	}

	@Override
	public void onPauseGame() {
		mEngine.stop();
	}

	public boolean isGameLoaded() {
		return mGameLoaded;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}

	/** Registers for the device's accelerometer; false when it has none. */
	public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		final SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		disableAccelerationSensor();
		final AccelerationData accelerationData = new AccelerationData();
		mAccelerationSensorListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				accelerationData.setValues(pEvent.values);
				pAccelerationListener.onAccelerationChanged(accelerationData);
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
				pAccelerationListener.onAccelerationAccuracyChanged(accelerationData);
			}
		};
		return sensorManager.registerListener(mAccelerationSensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	public boolean disableAccelerationSensor() {
		if (mAccelerationSensorListener == null) {
			return false;
		}
		((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(mAccelerationSensorListener);
		mAccelerationSensorListener = null;
		return true;
	}
}
