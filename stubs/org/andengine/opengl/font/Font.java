// Stand-in for AndEngine's Font: a typeface at a size, measured with android.graphics.Paint.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import org.andengine.opengl.texture.ITexture;

public class Font implements IFont {
    private final ITexture mTexture;
    private final float mSize;
    private final Paint mPaint = new Paint();

    public Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
        mTexture = pTexture;
        mSize = pSize;
        mPaint.setTypeface(pTypeface);
        mPaint.setTextSize(pSize);
        mPaint.setAntiAlias(pAntiAlias);
        mPaint.setColor(pColor);
    }

    @Override public void load() { mTexture.load(); }
    @Override public void unload() { mTexture.unload(); }

    @Override
    public float measureText(CharSequence pText) { return mPaint.measureText(pText, 0, pText.length()); }

    // Falls back to the font size when the metrics are empty (as they can be under Robolectric).
    @Override
    public float getLineHeight() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent;
        return height > 0 ? height : mSize;
    }
}
