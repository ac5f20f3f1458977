// Stand-in for Unity Monetization (UnityMonetization): initialising makes the "video" placement ready, reported on the main looper.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.HashMap;
import java.util.Map;

public final class UnityMonetization {
	private static final Map<String, PlacementContent> placements = new HashMap<>();

	private UnityMonetization() {
	}

	/**
	 * Uses gameId and testMode only in the log, and always readies a "video" placement; Unity
	 * fetches placements from servers.
	 */
	public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
		Log.d("UnityAds", "initialize game " + gameId + " test mode " + testMode);
		new Handler(Looper.getMainLooper()).post(() -> {
			ShowAdPlacementContent video = new ShowAdPlacementContent("video");
			placements.put("video", video);
			listener.onPlacementContentReady("video", video);
		});
	}

	public static PlacementContent getPlacementContent(String placementId) {
		return placements.get(placementId);
	}

	public static boolean isReady(String placementId) {
		return placements.containsKey(placementId);
	}
}
