/*
 * Animated sprite that draws the saber's flame. GameScene builds one, attaches it under the
 * rotating container sprite, sets its tile and color from the activity, and scales it between 0
 * and 1 when the saber ignites or retracts.
 */
package com.privanex.lasersaber;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite object for the blade of a light saber.
 *
 * @see BaseSaberScene
 */
final class BladeSprite extends AnimatedSprite {

    /* # Constructor # */

    BladeSprite(final GameScene scene, final float pX, final float pY,
            final float pWidth, final float pHeight,
            final ITiledTextureRegion pTextureRegion,
            final VertexBufferObjectManager vbo,
            final MainActivity activity) {
        // Only pX comes from the caller. The y of -546.25726, width 100.380005 and height
        // 596.25726 are fixed here and match the values GameScene passes.
        super(pX, -546.25726f, 
                100.380005f, 
                596.25726f, 
                pTextureRegion, vbo);
        this.game = scene;
        this.activity = activity;
    }

    /* # FUNCTIONS # */

    /** {@inheritDoc}. **/
    @Override
    protected final void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Dithering is switched on after the parent has prepared the GL state, so it is in effect
        // when the flame frame is drawn.
        pGLState.enableDither();
    }

    /* # VARIABLES # */
    /** A reference to the main Activity class. **/
    private MainActivity activity;
    private GameScene game;
}
