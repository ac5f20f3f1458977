// Stand-in for the AdMob ad request (AdRequest) and its Builder: keeps its network extras.
package com.google.android.gms.ads;

import android.os.Bundle;
import android.util.Log;

public final class AdRequest {
	public static AdRequest last;	// the last request built
	private final Bundle networkExtras;

	AdRequest(Bundle networkExtras) {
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

	public static final class Builder {
		private Bundle networkExtras = new Bundle();

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
			Log.d("AdMob", "extras for " + adapterClass.getSimpleName() + ": " + extras);
			networkExtras = extras;
			return this;
		}

		public AdRequest build() {
			return new AdRequest(networkExtras);
		}
	}
}
