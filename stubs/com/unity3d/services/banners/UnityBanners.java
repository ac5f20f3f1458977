// Stand-in for Unity banners (UnityBanners): a load reports a banner view on the main looper.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.unity3d.services.banners.view.BannerPosition;

public final class UnityBanners {
	private static IUnityBannerListener listener;

	private UnityBanners() {
	}

	public static void setBannerListener(IUnityBannerListener bannerListener) {
		listener = bannerListener;
	}

	public static void setBannerPosition(BannerPosition position) {
		Log.d("UnityAds", "banner position " + position);
	}

	/**
	 * Always reports an empty View as loaded; real Unity fetches an ad and can fail.
	 */
	public static void loadBanner(Activity activity, String placementId) {
		Log.d("UnityAds", "banner load " + placementId);
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.onUnityBannerLoaded(placementId, new View(activity));
		});
	}
}
