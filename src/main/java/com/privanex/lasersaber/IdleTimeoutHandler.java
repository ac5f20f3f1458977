package com.privanex.lasersaber;

import org.andengine.engine.handler.IUpdateHandler;

final class IdleTimeoutHandler implements IUpdateHandler {

    /* # Constructor # */

    IdleTimeoutHandler(final GameScene scene, final MainActivity activity) {
        this.game = scene;
        this.activity = activity;
    }

    /* # FUNCTIONS # */

    /** {@inheritDoc}. **/
    @Override
    public final void reset() {
    }

    /**
     * {@inheritDoc}.
     *
     * Once the tap interval has passed since the last tap while the flag
     * is set, this clears the flag and calls turnFlashOff.
     */
    @Override
    public final void onUpdate(final float arg0) {
        // Checked every frame. The flag is cleared before turnFlashOff, so each spark leads to at
        // most one call.
        if (System.currentTimeMillis() - game.mainActivity.lastTapTime > game.mainActivity.tapIntervalMillis
                && game.mainActivity.torchOn) {
            game.mainActivity.torchOn = false;
            MainActivity.turnFlashOff(game.mainActivity);
        }
    }

    /* # VARIABLES # */
    /** A reference to the main Activity class. **/
    private MainActivity activity;
    private GameScene game;
}
