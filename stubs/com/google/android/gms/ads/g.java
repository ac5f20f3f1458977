// Stand-in for the AdMob banner view (AdView): a request loads at once, reported on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class g extends FrameLayout {
	private AdListener listener;

	public g(Context context) {
		super(context);
	}

	public void a(String adUnitId) {
		Log.d("AdMob", "banner unit " + adUnitId);
	}

	public void a(f size) {
		Log.d("AdMob", "banner size " + size);
	}

	public void a(d_2 request) {
		Log.d("AdMob", "banner load " + request);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.onAdLoaded();
		});
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}
}
