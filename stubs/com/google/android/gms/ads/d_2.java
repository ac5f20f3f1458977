// Stand-in for the AdMob ad request (AdRequest): keeps its network extras.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class d_2 {
	public static d_2 last;	// the last request built
	private final Bundle networkExtras;

	d_2(Bundle networkExtras) {
		this.networkExtras = networkExtras;
		last = this;
	}

	public Bundle getNetworkExtras() {
		return networkExtras;
	}

	@Override
	public String toString() {
		return "request " + networkExtras;
	}
}
