// Stand-in for the AppBrain interstitial builder (InterstitialBuilder): ready once set up, a show closes, on the main looper.
package com.appbrain;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ab {
	private InterstitialListener listener;

	private ab() {
	}

	public static ab a() {
		return new ab();
	}

	public ab a(InterstitialListener listener) {
		this.listener = listener;
		if (j_2.initialized) new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
		return this;
	}

	public boolean b(Activity activity) {
		Log.d("AppBrain", "interstitial show");
		if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onDismissed);
		return true;
	}
}
