// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: adds an image asset to an atlas and gives its region.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Every asset goes at 0,0, asset paths get no base-path prefix, and the tile counts are ignored,
 * so a tiled region reports the whole image's size, where AndEngine's reports one tile's.
 */
public final class BitmapTextureAtlasTextureRegionFactory {
    private BitmapTextureAtlasTextureRegionFactory() {}

    public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath) {
        AssetBitmapTextureAtlasSource source = add(pAtlas, pAssetManager, pAssetPath);
        return new TextureRegion(pAtlas, source.getTextureWidth(), source.getTextureHeight());
    }

    public static ITiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath, int pTileColumns, int pTileRows) {
        AssetBitmapTextureAtlasSource source = add(pAtlas, pAssetManager, pAssetPath);
        return new TiledTextureRegion(pAtlas, source.getTextureWidth(), source.getTextureHeight());
    }

    private static AssetBitmapTextureAtlasSource add(BitmapTextureAtlas pAtlas, AssetManager pAssetManager, String pAssetPath) {
        AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pAssetManager, pAssetPath);
        pAtlas.addTextureAtlasSource(source, 0, 0);
        return source;
    }
}
