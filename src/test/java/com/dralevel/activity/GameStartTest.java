package com.dralevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.Garriren.base.BaseScene;
import com.Garriren.manager.ResourcesManager;
import com.Garriren.manager.SFXManager;
import com.Garriren.manager.SceneManager;
import com.Garriren.scene.MainMenuScene;
import com.Garriren.scene.SplashScene;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void startShowsTheSplashThenTheMainMenu() {
		final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		final BaseScene splash = SceneManager.getInstance().getCurrentScene();
		assertTrue(splash instanceof SplashScene);
		assertSame(splash, ResourcesManager.getInstance().engine.getScene());
		assertEquals(480, ResourcesManager.getInstance().camera.getWidth(), 0);
		final FrameLayout content = (FrameLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(GameActivity.adView, content.getChildAt(1));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));

		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		assertTrue(splash.isDisposed());
		assertEquals(0.3f, SFXManager.getMusicVolume(), 0);
	}
}
