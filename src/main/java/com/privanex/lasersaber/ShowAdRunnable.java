package com.privanex.lasersaber;

// After the in-game loading scene: the target scene, then the first ready ad.
final class ShowAdRunnable implements Runnable {

	private MainActivity activity;

	ShowAdRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.showCurrentScene();
		activity.showInterstitialAd();
	}
}
