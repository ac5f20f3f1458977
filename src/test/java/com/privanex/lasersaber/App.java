package com.privanex.lasersaber;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: launches MainActivity as the host does, runs engine time, taps the render view. */
final class App {

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
	}

	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Launches with a stored consent choice and waits for the start menu. */
	static MainActivity started(int consentMode) {
		prefs().edit().putInt("consentMode", consentMode).commit();
		MainActivity a = launch();
		until(() -> "startScene".equals(a.currentSceneName));
		return a;
	}

	/** Engine time on the main looper, with real time for the app's own threads. */
	static void run(long millis) {
		for (long t = 0; t < millis; t += 50) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			pause();
		}
	}

	static void until(BooleanSupplier condition) {
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end) throw new AssertionError("timed out");
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			pause();
		}
	}

	private static void pause() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** A tap at camera coordinates, through the render view as a device delivers it. */
	static void tap(MainActivity a, float x, float y) {
		View view = a.rootLayout.getChildAt(0);
		float vx = x * view.getWidth() / MainActivity.cameraWidth, vy = y * view.getHeight() / MainActivity.cameraHeight;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		ShadowLooper.idleMainLooper();
	}

	/** Clicks choice i (0 "I accept", 1 under age, 2 non-personalised) of the consent form. */
	static void choose(MainActivity a, int i) {
		((ViewGroup) ((ViewGroup) a.consentView).getChildAt(0)).getChildAt(i + 1).performClick();
	}
}
