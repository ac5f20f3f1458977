// Stand-in for AndEngine's AssetBitmapTextureAtlasSource: an image asset; a missing asset is logged and has size 0.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import org.andengine.util.debug.Debug;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final AssetManager mAssetManager;
    private final String mAssetPath;
    private final int mWidth, mHeight;

    public AssetBitmapTextureAtlasSource(AssetManager pAssetManager, String pAssetPath) {
        mAssetManager = pAssetManager;
        mAssetPath = pAssetPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(options);
        // BitmapFactory leaves outWidth and outHeight at -1 when the stream opens but holds no
        // image, so the clamp turns that into 0.
        mWidth = Math.max(options.outWidth, 0);
        mHeight = Math.max(options.outHeight, 0);
    }

    private Bitmap decode(BitmapFactory.Options pOptions) {
        try (InputStream in = mAssetManager.open(mAssetPath)) {
            return BitmapFactory.decodeStream(in, null, pOptions);
        } catch (IOException e) {
            Debug.e("Failed loading asset " + mAssetPath + ": " + e);
            return null;
        }
    }

    @Override public int getTextureWidth() { return mWidth; }
    @Override public int getTextureHeight() { return mHeight; }

    @Override
    public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = pBitmapConfig;
        return decode(options);
    }
}
