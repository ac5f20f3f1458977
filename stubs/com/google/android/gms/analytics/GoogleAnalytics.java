// Stand-in for Google Analytics (GoogleAnalytics): activity reports and trackers, written to the log.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class GoogleAnalytics {
	private static GoogleAnalytics instance;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) instance = new GoogleAnalytics();
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		Log.d("GoogleAnalytics", "tracker " + trackingId);
		return new Tracker(trackingId);
	}

	/**
	 * Only logs the activity; the real library records activity starts for tracking.
	 */
	public void reportActivityStart(Activity activity) {
		Log.d("GoogleAnalytics", "activity start " + activity.getClass().getSimpleName());
	}

	public void reportActivityStop(Activity activity) {
		Log.d("GoogleAnalytics", "activity stop " + activity.getClass().getSimpleName());
	}
}
