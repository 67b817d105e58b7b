package com.dralevel.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.Garriren.base.BaseScene;
import com.Garriren.manager.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts GameActivity as Android does and drives it as a person does: time passes on the main
 * looper, and touches land on the render surface at a point of the 480 x 800 camera, y up.
 */
public final class GameHost {
	/**
	 * setup() takes the activity through create, start and resume before any test step runs.
	 */
	public final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
	public final GameActivity activity = controller.get();

	public static void idle(final long pMillis) {
		// Runs every main-looper task due within the time and moves the clock on. The stub
		// engine's frames run there, so this is how game time passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	public static BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public View surface() {
		// The content view holds one frame. The render surface is its first child and the banner
		// its second.
		final ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return frame.getChildAt(0);
	}

	public void touch(final int pAction, final float pX, final float pY) {
		final View surface = surface();
		final long now = SystemClock.uptimeMillis();
		// Camera y grows upward and screen y downward: on an 800-high surface, pY 200 lands at (1
		// - 200 / 800) * 800 = 600.
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, pX / 480 * surface.getWidth(),
				(1 - pY / 800) * surface.getHeight(), 0);
		surface.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	/**
	 * Plays from the start until the game menu is in, with a score of 1: the player is dragged clear
	 * of the boards until one pair has passed, then under every left board, so the next one hits.
	 */
	public void playToTheGameMenu() {
		// 150 ms is enough for the splash to give way to the main menu.
		idle(150);
		tap(130, 360);
		touch(MotionEvent.ACTION_DOWN, 240, 200);
		// An x of -300 lies past the camera's left edge.
		touch(MotionEvent.ACTION_MOVE, -300, 200);
		idle(7000);
		touch(MotionEvent.ACTION_MOVE, 100, 200);
		touch(MotionEvent.ACTION_UP, 100, 200);
		idle(4000);
	}

	/** Reads a field that the game keeps to itself, for a check of what it holds. */
	@SuppressWarnings("unchecked")
	public static <T> T field(final Object pOwner, final Class<?> pClass, final String pName) {
		try {
			final Field field = pClass.getDeclaredField(pName);
			field.setAccessible(true);
			return (T) field.get(pOwner);
		} catch (final ReflectiveOperationException e) {
			// A wrong name or class fails the test instead of surfacing a checked exception. Pass
			// a null owner for a static field.
			throw new AssertionError(e);
		}
	}
}
