package com.privanex.lasersaber;

import android.view.View;

// Leaving a menu: the AdMob banner is hidden.
final class ShowStartMenuRunnable implements Runnable {

	private MainActivity activity;

	ShowStartMenuRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		if (activity.bannerAd != null) activity.bannerAd.setVisibility(View.INVISIBLE);
	}
}
