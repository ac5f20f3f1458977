package com.privanex.lasersaber;

import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;

// The end of a Unity video; the target scene is already showing.
final class UnityAdShowListener implements IShowAdListener {

	private MainActivity activity;

	UnityAdShowListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdFinished(String placementId) {
		MainActivity.logDebug("Unity ad finished: " + placementId);
	}
}
