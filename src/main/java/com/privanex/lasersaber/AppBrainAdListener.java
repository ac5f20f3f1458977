package com.privanex.lasersaber;

import com.appbrain.InterstitialListener;

// AppBrain at work enables the exit ad on the start menu.
final class AppBrainAdListener implements InterstitialListener {

	private MainActivity activity;

	AppBrainAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		MainActivity.enableAppBrain(activity, true);
	}

	@Override
	public final void onDismissed() {
		MainActivity.enableAppBrain(activity, true);
	}
}
