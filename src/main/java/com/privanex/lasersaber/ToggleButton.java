/*
 * Corner button on GameScene that shows or hides the swing guide. The guide is the horizontal and
 * vertical lines plus the Attack left, Attack right and Hit labels, which GameScene creates
 * hidden.
 */
package com.privanex.lasersaber;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite object for toggling the guidelines.
 *
 * @see Sprite AlignedText
 */
final class ToggleButton extends Sprite{

    /* # Constructor # */

    ToggleButton(final GameScene scene, final float pX, final float pY,
            final float pWidth, final float pHeight,
            final ITextureRegion pTextureRegion,
            final VertexBufferObjectManager vbo,
            final MainActivity activity) {
        // x is fixed at 0 and the size at 60 by 60. Only pY comes from the caller.
        super(0, pY, 60, 60, pTextureRegion, vbo);
        this.game = scene;
        this.activity = activity;
    }

    /* # FUNCTIONS # */

    /** {@inheritDoc}. **/
    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // The horizontal guide's visibility stands for all five items. They are always
            // switched together, so from the all-hidden start they stay in step.
            if (game.guideHorizontal.isVisible()) {
                game.guideHorizontal.setVisible(false);
                game.guideVertical.setVisible(false);
                game.attackLeftButton.setVisible(false);
                game.attackRightButton.setVisible(false);
                game.hitButton.setVisible(false);
            } else {
                game.guideHorizontal.setVisible(true);
                game.guideVertical.setVisible(true);
                game.attackLeftButton.setVisible(true);
                game.attackRightButton.setVisible(true);
                game.hitButton.setVisible(true);
            }
        }
        // Returning true marks the touch as handled. A tap on the button, which sits in the lower
        // half, therefore does not also reach the scene listener that would swing the saber.
        return true;
    }

    /* # VARIABLES # */
    /** A reference to the main Activity class. **/
    private MainActivity activity;
    private GameScene game;
}
