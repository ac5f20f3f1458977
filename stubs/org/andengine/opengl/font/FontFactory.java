// Stand-in for AndEngine's FontFactory: loads the TTF with Typeface; an unreadable font is logged and the default typeface used.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import org.andengine.opengl.texture.ITexture;
import org.andengine.util.debug.Debug;

public final class FontFactory {
    private FontFactory() {}

    public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager, String pAssetPath,
            float pSize, boolean pAntiAlias, int pColor) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(pAssetManager, pAssetPath);
        } catch (RuntimeException e) {
            Debug.e(e);
            typeface = Typeface.DEFAULT;
        }
        return new Font(pFontManager, pTexture, typeface, pSize, pAntiAlias, pColor);
    }
}
