// Stand-in for AndEngine's Texture: size plus a loaded flag (nothing goes to a GPU).
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
    protected int mWidth, mHeight;
    private boolean mLoaded;

    @Override public void load() { mLoaded = true; }
    @Override public void unload() { mLoaded = false; }
    @Override public boolean isLoadedToHardware() { return mLoaded; }
    @Override public int getWidth() { return mWidth; }
    @Override public int getHeight() { return mHeight; }
}
