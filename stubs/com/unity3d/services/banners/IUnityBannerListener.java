// Stand-in for the Unity banner listener (IUnityBannerListener).
package com.unity3d.services.banners;

import android.view.View;

public interface IUnityBannerListener {
	void onUnityBannerLoaded(String placementId, View view);
}
