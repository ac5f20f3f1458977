// Stand-in for the AppBrain interstitial listener (InterstitialListener).
package com.appbrain;

public interface InterstitialListener {
	void onAdLoaded();
	void onDismissed();
}
