// Stand-in for the AppBrain entry point (AppBrain.init).
package com.appbrain;

import android.content.Context;
import android.util.Log;

public final class AppBrain {
	static boolean initialized;

	private AppBrain() {
	}

	public static void init(Context context) {
		initialized = true;
		Log.d("AppBrain", "init " + context.getPackageName());
	}
}
