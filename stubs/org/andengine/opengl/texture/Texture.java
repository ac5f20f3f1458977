// Stand-in for AndEngine's Texture: a size (nothing goes to a GPU).
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
    protected int mWidth, mHeight;

    @Override public void load() {}
    @Override public void unload() {}
    @Override public int getWidth() { return mWidth; }
    @Override public int getHeight() { return mHeight; }
}
