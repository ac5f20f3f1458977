package com.privanex.lasersaber;

import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

// Unity is ready: the "video" placement is kept, a pending banner goes on, and the home ads load if idle.
final class UnityInitListener implements IUnityMonetizationListener {

	private MainActivity activity;

	UnityInitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPlacementContentReady(String placementId, PlacementContent placementContent) {
		if (placementId.equals("video")) {
			activity.placementContent = (ShowAdPlacementContent) placementContent;
		}
		if (activity.bannerPending) {
			activity.unityBannerReady = true;
			activity.initBanner();
		}
		if (activity.homeAds != null && !activity.homeAds.adLoaded && !activity.homeAds.isLoading()) {
			activity.homeAds.loadAd();
		}
	}
}
