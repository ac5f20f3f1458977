// Stand-in for Firebase Analytics (FirebaseAnalytics): an event is logged and kept as the last one.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
	private static FirebaseAnalytics instance;
	public String lastEventName;
	public Bundle lastEventParams;

	private FirebaseAnalytics() {
	}

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) instance = new FirebaseAnalytics();
		return instance;
	}

	/**
	 * Only keeps and logs the event, where Firebase would queue it for upload.
	 */
	public void logEvent(String name, Bundle params) {
		lastEventName = name;
		lastEventParams = params;
		Log.d("Firebase", "event " + name + " " + params);
	}

	public static class Param {
		public static final String CONTENT_TYPE = "content_type";
		public static final String VALUE = "value";
	}
}
