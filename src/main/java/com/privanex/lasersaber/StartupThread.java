package com.privanex.lasersaber;

import android.content.Context;
import android.os.Vibrator;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One-time start-up work off the UI thread: the handles the scenes use, the stored settings and
 * the accelerometer.
 */
final class StartupThread extends Thread {

	private MainActivity activity;

	StartupThread(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.vertexBufferManager = activity.getVertexBufferObjectManager();
		activity.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		activity.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
		activity.loadSettings();
		activity.registerSensors();
	}
}
