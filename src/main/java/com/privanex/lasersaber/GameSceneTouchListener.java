package com.privanex.lasersaber;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * This class is the scene level touch event listener of the game scene.
 *
 * @see IOnSceneTouchListener
 */
final class GameSceneTouchListener implements IOnSceneTouchListener {

    /* # Constructor # */

    GameSceneTouchListener(final GameScene scene, final MainActivity activity) {
        this.game = scene;
        this.activity = activity;
    }

    /* # FUNCTIONS # */

    /**
     * {@inheritDoc}.
     *
     * Touches in the upper half spark, touches in the lower half
     * swing the saber left or right.
     */
    @Override
    public final boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.isActionDown()) {
            // The touch y is compared with half the camera height: the upper half sparks. While
            // the saber is retracted, scene touches do nothing.
            if (pSceneTouchEvent.getY() < MainActivity.cameraHeight / 2.0f && game.active) {
                game.spark();
            } else if (game.active) {
                // A touch exactly on the vertical midline counts as a swing to the left.
                if (pSceneTouchEvent.getX() <= MainActivity.cameraWidth / 2.0f) { // bottom left
                    // swing() checks this flag as well, so either check alone blocks a second
                    // swing.
                    if (!game.swinging) {
                        game.swing(-1);
                    }
                } else { // bottom right
                    if (pSceneTouchEvent.getX() > MainActivity.cameraWidth / 2.0f) {
                        if (!game.swinging) {
                            game.swing(1);
                        }
                    }
                }
            }
        }
        // Every scene touch is reported as handled.
        return true;
    }

    /* # VARIABLES # */
    /** A reference to the main Activity class. **/
    private MainActivity activity;
    private GameScene game;
}
