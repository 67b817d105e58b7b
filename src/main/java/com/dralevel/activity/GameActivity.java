/*
 * AndEngine activity that lays a top banner ad over the render surface and builds a 60-fps
 * portrait engine. It then follows the engine's startup callbacks in order: it prepares
 * ResourcesManager, shows the splash scene with music, and switches to the menu scene 0.1 s later.
 * The ad show and load methods post their work to the UI thread, so they can be called from any
 * thread. Pause and resume stop and restart the music and the accelerometer, whose readings are
 * copied into the public gravity vector.
 */
package com.dralevel.activity;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.Garriren.base.GameData;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SFXManager;
import com.Garriren.manager.SceneManager;
import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements
		IAccelerationListener {
	
	public static final String MYPREFS = "GAME";
	/**
	 * Static so other classes can toggle the banner; it stays null until onSetContentView runs, so
	 * showBannerAds and hideBannerAds depend on that having happened.
	 */
	public static AdView adView;
	// Ad Unit Id from Admob.com
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String FULLAD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
	private ShakeCamera camera;
	private IGameInterface.OnCreateSceneCallback sceneCallback;
	public Vector2 gravity;
	public boolean DEBUG = BuildConfig.DEBUG;

	// ===========================================================
	// Fields
	// ===========================================================
	private InterstitialAd interstitialAd;
	public boolean mMotionStreaking = false;
	public int LastTwo = 0;
	public int LastOne = 0;

	public void showBannerAds() {
		// Views may only be changed on the UI thread, so the change is posted there instead of
		// running on the calling thread.
		runOnUiThread(new Runnable() {
			public void run() {
				// Make Banner visible
				adView.setVisibility(View.VISIBLE);

			}
		});
	}

	public void hideBannerAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				adView.setVisibility(View.INVISIBLE);
			}
		});
	}

	public void showInterstitialAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Nothing is shown until an ad has finished loading, and the shared GameData flag
				// is set only when one is shown; interstitialAd exists only after onCreateScene.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
					GameData.getInstance().isfulladshowed = true;
				}
			}
		});
	}

	public void loadInterstitialAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				AdRequest.Builder builder = new AdRequest.Builder();
				// Each call sends a fresh request; the ad can be shown only once this load
				// completes.
				interstitialAd.loadAd(builder.build());
			}
		});
	}
	
	@Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);

		// Ad UI
		GameActivity.adView = new AdView(this);
		
		GameActivity.adView.setAdSize(AdSize.SMART_BANNER);
		GameActivity.adView.setAdUnitId(GameActivity.AD_UNIT_ID);
		GameActivity.adView.refreshDrawableState();
		GameActivity.adView.setVisibility(View.VISIBLE); // Set the Banner Visible
		GameActivity.adView.loadAd(new AdRequest.Builder().build()); // Load the Ads
		// Color 0 is fully transparent ARGB, so the game shows through around the banner.
		GameActivity.adView.setBackgroundColor(0);
		

		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP);

		// RenderSurfaceView
		this.mRenderSurfaceView = new RenderSurfaceView(this);

		// The engine now renders into this surface, and this activity receives the renderer
		// callbacks.
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		// Added after the surface, so the banner draws above the game, pinned to the top.
		frameLayout.addView(GameActivity.adView, adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onConfigurationChanged(final Configuration pNewConfig) {
		super.onConfigurationChanged(pNewConfig);
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera covers the ResourcesManager design size, and FillResolutionPolicy stretches
		// it to fill the screen.
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_SENSOR, new FillResolutionPolicy(),
				camera);
		engineOptions.getAudioOptions().setNeedsMusic(true)
				.setNeedsSound(true);
		engineOptions.getRenderOptions().getConfigChooserOptions()
				.setRequestedMultiSampling(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		if (MultiTouch.isSupported(this)) {
			MultiTouch.isSupportedDistinct(this);
		}
		return engineOptions;
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Back saves preferences and lets the current scene decide what happens; super.onKeyDown
		// is never called for any key, and false reports the key as unhandled.
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			savePreferences();
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}
		return false;
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		ResourcesManager.prepareManager(mEngine, this, camera, this,
				getVertexBufferObjectManager());
		// The engine waits for this callback before it moves on to scene creation.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		SFXManager.playMusic();
		SFXManager.setMusicVolume(0.3f);
		sceneCallback = pOnCreateSceneCallback; // For Reset init

		// Create the interstitialAd and set the adUnitId
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(FULLAD_UNIT_ID);
	}
	
	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// One-shot delay: the handler unregisters itself on its first tick, 0.1 s after
		// population, and then builds the menu scene.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						SceneManager.getInstance().createMenuScene();
					}
				}));
		// Population is reported finished at once; the menu switch happens later, from the timer.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Saves and ends the whole process only once the game has loaded, so static state such as
		// adView does not carry over to a new launch.
		if (this.isGameLoaded()) {
			this.savePreferences();
			System.exit(0);
		}
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		this.loadPreferences();
		if (this.isGameLoaded()) {
			SFXManager.resumeMusic();
		}
		// Registered on resume and removed in onPauseGame, so the sensor does not report while the
		// game is paused.
		this.enableAccelerationSensor(this);
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		this.savePreferences();
		if (this.isGameLoaded()) {
			SFXManager.pauseMusic();
		}
		this.disableAccelerationSensor();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void savePreferences() {
	}

	public void loadPreferences() {
	}

	public void reset() throws IOException {
		// Re-runs scene creation with the callback saved there, so onCreateScene must have run
		// first. It builds a new splash scene, restarts the music and replaces interstitialAd.
		this.onCreateScene(this.sceneCallback);
	}

	@Override
	public void onAccelerationAccuracyChanged(
			AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		Vector2 acceleration = Vector2Pool.obtain(pAccelerationData.getX(),
				pAccelerationData.getY());

		// The pooled vector is copied before it is recycled, because the pool may hand the same
		// instance out again; gravity gets the raw x and y readings.
		this.gravity = new Vector2(acceleration);

		Vector2Pool.recycle(acceleration);
	}
}
