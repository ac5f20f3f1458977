// Stand-in for the AdMob interstitial (InterstitialAd): a request loads, a show opens and closes, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;
	public static boolean noFill;	// a test sets it: requests then load nothing

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		Log.d("AdMob", "interstitial unit " + adUnitId);
	}

	public void loadAd(AdRequest request) {
		Log.d("AdMob", "interstitial load " + request);
		if (noFill) return;
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null) listener.onAdLoaded();
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.d("AdMob", "interstitial show");
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onAdOpened();
				listener.onAdClosed();
			}
		});
	}
}
