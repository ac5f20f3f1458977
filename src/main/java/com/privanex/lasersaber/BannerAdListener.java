package com.privanex.lasersaber;

import android.view.View;

import com.google.android.gms.ads.AdListener;

// The AdMob banner stays invisible until it loads, and then shows only on a menu.
final class BannerAdListener extends AdListener {

	private MainActivity activity;

	BannerAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		activity.bannerLoaded = true;
		if (activity.sceneStack.contains(activity.currentSceneName)) activity.bannerAd.setVisibility(View.VISIBLE);
	}
}
