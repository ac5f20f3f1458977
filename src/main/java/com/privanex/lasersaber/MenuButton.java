/*
 * Text button on the pause menu. On a touch down it switches the engine to the activity's
 * level-select scene, records the scene name and hands control to the activity's returnToMenu.
 */
package com.privanex.lasersaber;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

final class MenuButton extends AlignedText {

    /* # Constructor # */

    MenuButton(PauseScene scene, final float pX, final float pY,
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
        // The parent's handling runs for every touch action, but only the down action navigates.
        // True is returned for all actions, so the button consumes the whole touch.
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.isActionDown()) {
            pauseScene.activity.mEngine.setScene(pauseScene.activity.levelSelectScene);
            pauseScene.activity.currentSceneName = "optionsScene";
            pauseScene.activity.returnToMenu();
        }
        return true;
    }

    /* # VARIABLES # */
    /** A reference to the menu object. **/
    private PauseScene pauseScene;
    /** A reference to the main activity object. **/
    private MainActivity activity;
}
