// Stand-in for the AppBrain entry point (AppBrain.init).
package com.appbrain;

import android.content.Context;
import android.util.Log;

public final class j_2 {
	static boolean initialized;

	private j_2() {
	}

	public static void a(Context context) {
		initialized = true;
		Log.d("AppBrain", "init " + context.getPackageName());
	}
}
