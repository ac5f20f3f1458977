// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: no packing, only checks that each source fits the atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Source spacing is ignored and each source is checked alone, so a set that AndEngine could not
 * pack together still passes.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
    private final int mMargin;

    public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
        mMargin = 2 * (pBorderSpacing + pSourcePadding);
    }

    @Override
    public void build(T pTextureAtlas, List<S> pSources) throws TextureAtlasBuilderException {
        for (S source : pSources) {
            if (source.getTextureWidth() + mMargin > pTextureAtlas.getWidth() || source.getTextureHeight() + mMargin > pTextureAtlas.getHeight()) {
                throw new TextureAtlasBuilderException("A source does not fit the atlas");
            }
        }
    }
}
