// Stand-in for the AdMob banner view (AdView): a request loads at once, reported on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		Log.d("AdMob", "banner unit " + adUnitId);
	}

	public void setAdSize(AdSize size) {
		Log.d("AdMob", "banner size " + size);
	}

	public void loadAd(AdRequest request) {
		Log.d("AdMob", "banner load " + request);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.onAdLoaded();
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
