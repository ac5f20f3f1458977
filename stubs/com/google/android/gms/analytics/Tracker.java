// Stand-in for the Google Analytics tracker (Tracker): a hit is logged and kept as lastHit.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {
	private final String trackingId;
	public Map<String, String> lastHit;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void send(Map<String, String> hit) {
		lastHit = hit;
		Log.d("GoogleAnalytics", trackingId + " hit " + hit);
	}
}
