/*
 * Hilt sprite that works as the saber's on/off switch. GameScene attaches it under the rotating
 * container and registers it as a touch area. Each touch down calls ignite or retract, chosen by
 * the scene's active flag.
 */
package com.privanex.lasersaber;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite object for the hilt of a light saber.
 *
 * @see BaseSaberScene
 */
final class SaberSprite extends Sprite {

    /* # Constructor # */

    SaberSprite(final GameScene scene, final float pX, final float pY,
            final float pWidth, final float pHeight,
            final ITextureRegion pTextureRegion,
            final VertexBufferObjectManager vbo,
            final MainActivity activity) {
        // Position 0,0 and size 42 by 250.32 are fixed here. They match the container sprite built
        // in GameScene, so the hilt fills it exactly.
        super(0, 0, 42,
                250.32f,
                pTextureRegion, vbo);
        this.game = scene;
        this.activity = activity;
    }

    /* # FUNCTIONS # */

    /** {@inheritDoc}. **/
    @Override
    protected final void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither();
    }

    /** {@inheritDoc}. **/
    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Only a down action toggles, so one tap ignites or retracts once even though its move and
        // up events also arrive. Ignite sets active to true and retract clears it.
        if (pSceneTouchEvent.isActionDown()) {
            if (!game.active) {
                this.game.ignite();
            } else {
                this.game.retract();
            }
        }

        return true;
    }

    /* # VARIABLES # */
    /** A reference to the main Activity class. **/
    private MainActivity activity;
    private GameScene game;
}
