// Stand-in for the AdMob request builder (AdRequest.Builder).
package com.google.android.gms.ads;

import android.os.Bundle;
import android.util.Log;

public final class e {
	private Bundle networkExtras = new Bundle();

	public e a(Class<?> adapterClass, Bundle extras) {
		Log.d("AdMob", "extras for " + adapterClass.getSimpleName() + ": " + extras);
		networkExtras = extras;
		return this;
	}

	public d_2 a() {
		return new d_2(networkExtras);
	}
}
