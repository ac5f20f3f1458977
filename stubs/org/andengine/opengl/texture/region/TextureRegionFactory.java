// Stand-in for AndEngine's TextureRegionFactory.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public final class TextureRegionFactory {
    private TextureRegionFactory() {}

    public static TextureRegion extractFromTexture(ITexture pTexture) {
        return new TextureRegion(pTexture, pTexture.getWidth(), pTexture.getHeight());
    }

    // Places the source on the atlas, as AndEngine does, and gives its region.
    public static TextureRegion createFromSource(BitmapTextureAtlas pAtlas, IBitmapTextureAtlasSource pSource, int pX, int pY) {
        pAtlas.addTextureAtlasSource(pSource, pX, pY);
        return new TextureRegion(pAtlas, pSource.getTextureWidth(), pSource.getTextureHeight());
    }
}
