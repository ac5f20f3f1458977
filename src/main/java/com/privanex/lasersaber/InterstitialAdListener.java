package com.privanex.lasersaber;

import com.google.android.gms.ads.AdListener;

// A closed AdMob interstitial requests the next one, with the current consent extras.
final class InterstitialAdListener extends AdListener {

	private MainActivity activity;

	InterstitialAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdClosed() {
		activity.applyInterstitialConsent();
	}
}
