// Stand-in for the Unity Monetization initialisation listener (IUnityMonetizationListener).
package com.unity3d.services.monetization;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public interface IUnityMonetizationListener {
	void onPlacementContentReady(String placementId, PlacementContent placementContent);
}
