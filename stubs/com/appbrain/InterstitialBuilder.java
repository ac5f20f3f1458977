// Stand-in for the AppBrain interstitial builder (InterstitialBuilder): ready once set up, a show closes, on the main looper.
package com.appbrain;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialBuilder {
	private InterstitialListener listener;

	private InterstitialBuilder() {
	}

	public static InterstitialBuilder create() {
		return new InterstitialBuilder();
	}

	public InterstitialBuilder setListener(InterstitialListener listener) {
		this.listener = listener;
		if (AppBrain.initialized) new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
		return this;
	}

	public boolean show(Activity activity) {
		Log.d("AppBrain", "interstitial show");
		if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onDismissed);
		return true;
	}
}
