// Stand-in for AndEngine's Background: a plain colour.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/**
 * The colour is fixed at construction; AndEngine's Background also has setColor.
 */
public class Background {
    private final Color mColor;

    public Background(float pRed, float pGreen, float pBlue) { mColor = new Color(pRed, pGreen, pBlue); }

    public float getRed() { return mColor.getRed(); }
    public float getGreen() { return mColor.getGreen(); }
    public float getBlue() { return mColor.getBlue(); }
}
