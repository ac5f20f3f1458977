// Stand-in for AndEngine's Text: text with a fixed character capacity, sized with its font.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
    private final IFont mFont;
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        mFont = pFont;
        mCharactersMaximum = pCharactersMaximum;
        setText(pText);
        setRotationCenter(mWidth / 2, mHeight / 2);
        setScaleCenter(mWidth / 2, mHeight / 2);
    }

    public CharSequence getText() { return mText; }

    // Throws when the text is longer than the capacity given at construction.
    public void setText(CharSequence pText) {
        // Throws IllegalArgumentException, where AndEngine's Text throws its
        // OutOfCharactersException.
        if (pText.length() > mCharactersMaximum) {
            throw new IllegalArgumentException("Text '" + pText + "' is longer than the capacity of " + mCharactersMaximum + " characters");
        }
        mText = pText;
        String[] lines = pText.toString().split("\n", -1);
        float width = 0;
        for (String line : lines) width = Math.max(width, mFont.measureText(line));
        mWidth = width;
        mHeight = lines.length * mFont.getLineHeight();
    }
}
