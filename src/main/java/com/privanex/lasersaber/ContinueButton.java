package com.privanex.lasersaber;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

/**
 * A text button on the pause menu for resuming the game.
 *
 * @see AlignedText
 */
final class ContinueButton extends AlignedText {

    /* # Constructor # */

    ContinueButton(PauseScene scene, final float pX, final float pY,
            final CharSequence pText, final IFont pFont,
            final MainActivity activity) {
        super(scene.activity, pX, pY, pText, pFont);
        this.pauseScene = scene;
        this.activity = activity;
    }

    /* # FUNCTIONS # */

    /** {@inheritDoc}. **/
    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // The base handling runs for every touch action, but only action down switches scenes.
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.isActionDown()) {
            // currentGameSceneIndex must be a valid index into gameScenes, or the lookup below
            // throws.
            pauseScene.activity.currentSceneName = "gameScene";
            pauseScene.activity.mEngine.setScene(pauseScene.activity.gameScenes[pauseScene.activity.currentGameSceneIndex]);
        }
        // Every touch on the button is reported as handled, including move and up.
        return true;
    }

    /* # VARIABLES # */
    /** A reference to the menu object. **/
    private PauseScene pauseScene;
    /** A reference to the main activity object. **/
    private MainActivity activity;
}
