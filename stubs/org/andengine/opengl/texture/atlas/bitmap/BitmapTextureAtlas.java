// Stand-in for AndEngine's BitmapTextureAtlas: a texture of a given size holding placed image sources.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Keeps only a size and a list of sources and ignores the position and the options, unlike
 * AndEngine, which stores the position and checks its bounds.
 */
public class BitmapTextureAtlas extends Texture {
    protected final List<IBitmapTextureAtlasSource> mSources = new ArrayList<>();

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
        this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
    }

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void addTextureAtlasSource(IBitmapTextureAtlasSource pSource, int pX, int pY) { mSources.add(pSource); }
}
