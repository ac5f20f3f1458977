package com.privanex.lasersaber;

// maybeShowAd's way to an ad: the in-game loading scene for a moment, then the target scene and the
// first ready ad.
final class AdShowThread extends Thread {

	private final MainActivity activity;
	private final long time;

	AdShowThread(MainActivity activity, long time) {
		this.activity = activity;
		this.time = time;
	}

	public final void run() {
		activity.lastAdTime = time;
		activity.mEngine.setScene(activity.loadingScene);
		activity.currentSceneName = "loadingInGameScene";
		activity.loadingScene.animateProgress();
		try {
			sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The target scene shows whether or not an ad is ready.
		activity.runOnUiThread(new ShowAdRunnable(activity));
	}
}
