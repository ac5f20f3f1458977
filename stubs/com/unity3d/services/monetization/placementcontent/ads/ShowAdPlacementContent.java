// Stand-in for a Unity video placement (ShowAdPlacementContent): a show is logged and reported finished on the main looper.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {
	public ShowAdPlacementContent(String placementId) {
		super(placementId);
	}

	@Override
	public String getType() {
		return "SHOW_AD";
	}

	public void show(Activity activity, IShowAdListener listener) {
		Log.d("UnityAds", "show " + placementId);
		new Handler(Looper.getMainLooper()).post(() -> listener.onAdFinished(placementId));
	}
}
