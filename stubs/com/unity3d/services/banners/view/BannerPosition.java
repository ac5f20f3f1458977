// Stand-in for the Unity banner position (BannerPosition).
package com.unity3d.services.banners.view;

public enum BannerPosition {
	TOP_CENTER
}
