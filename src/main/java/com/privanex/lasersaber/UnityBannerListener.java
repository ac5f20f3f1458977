package com.privanex.lasersaber;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.services.banners.IUnityBannerListener;

// A loaded Unity banner goes on top of the game at the top centre.
final class UnityBannerListener implements IUnityBannerListener {

	private MainActivity activity;

	UnityBannerListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onUnityBannerLoaded(String placementId, View view) {
		activity.rootLayout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
	}
}
