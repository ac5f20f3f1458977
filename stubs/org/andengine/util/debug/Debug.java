// Stand-in for AndEngine's Debug: logs through android.util.Log with tag "AndEngine".
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
    private static final String TAG = "AndEngine";

    private Debug() {}

    public static void e(Throwable pThrowable) { Log.e(TAG, String.valueOf(pThrowable.getMessage()), pThrowable); }
    public static void e(String pMessage) { Log.e(TAG, pMessage); }
    public static void d(String pMessage) { Log.d(TAG, pMessage); }
}
