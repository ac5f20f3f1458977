// Stand-in for AndEngine's GLState: no OpenGL; only records what was asked for.
package org.andengine.opengl.util;

public class GLState {
    private boolean mDitherEnabled;

    public void enableDither() { mDitherEnabled = true; }
    public boolean isDitherEnabled() { return mDitherEnabled; }
}
