// Stand-in for the AdMob interstitial (InterstitialAd): a request loads, a show opens and closes, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class i {
	private AdListener listener;
	private boolean loaded;
	public static boolean noFill;	// a test sets it: requests then load nothing

	public i(Context context) {
	}

	public void a(String adUnitId) {
		Log.d("AdMob", "interstitial unit " + adUnitId);
	}

	public void a(d_2 request) {
		Log.d("AdMob", "interstitial load " + request);
		if (noFill) return;
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null) listener.onAdLoaded();
		});
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}

	public boolean a() {
		return loaded;
	}

	public void b() {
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
