/*
 * Process-wide Application that creates one Analytics tracker per TrackerName on first request and
 * caches it, all trackers sharing the same tracking id.
 */
package com.privanex.lasersaber;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

// The application: one Google Analytics tracker per name, made on first use.
public final class MyApplication extends Application {

	private final String trackingId = "UA-0000000-1";
	private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	/**
	 * Synchronized so two threads asking at once cannot build two trackers for one name.
	 */
	synchronized Tracker getTracker(TrackerName trackerName) {
		if (!trackers.containsKey(trackerName)) {
			trackers.put(trackerName, GoogleAnalytics.getInstance(this).newTracker(trackingId));
		}
		return trackers.get(trackerName);
	}
}
