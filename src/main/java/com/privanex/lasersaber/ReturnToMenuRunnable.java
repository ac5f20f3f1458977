package com.privanex.lasersaber;

import android.view.View;

// Arriving at a menu: the AdMob banner shows again once it has loaded.
final class ReturnToMenuRunnable implements Runnable {

	private MainActivity activity;

	ReturnToMenuRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if (activity.bannerAd != null && activity.bannerLoaded) activity.bannerAd.setVisibility(View.VISIBLE);
	}
}
