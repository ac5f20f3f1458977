// Stand-in for the Unity show listener (IShowAdListener).
package com.unity3d.services.monetization.placementcontent.ads;

public interface IShowAdListener {
	void onAdFinished(String placementId);
}
