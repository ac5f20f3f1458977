// Stand-in for a Unity placement's content (PlacementContent).
package com.unity3d.services.monetization.placementcontent.core;

public abstract class PlacementContent {
	protected final String placementId;

	protected PlacementContent(String placementId) {
		this.placementId = placementId;
	}

	public abstract String getType();
}
