// Stand-in for AndEngine's TiledTextureRegion: the whole region plus its tile count (columns x rows).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mTileCount;

    public TiledTextureRegion(ITexture pTexture, float pWidth, float pHeight, int pTileCount) {
        super(pTexture, pWidth, pHeight);
        mTileCount = pTileCount;
    }

    @Override public int getTileCount() { return mTileCount; }
}
