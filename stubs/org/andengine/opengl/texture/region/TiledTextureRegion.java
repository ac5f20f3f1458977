// Stand-in for AndEngine's TiledTextureRegion: the whole region, cut into tiles that nothing draws.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    public TiledTextureRegion(ITexture pTexture, float pWidth, float pHeight) {
        super(pTexture, pWidth, pHeight);
    }
}
