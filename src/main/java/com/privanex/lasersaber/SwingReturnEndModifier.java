package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.RotationModifier;

/**
 * The class for that modifier that sets the light saber back to
 * the original rotation of zero.
 *
 * @see RotationModifier
 */
final class SwingReturnEndModifier extends RotationModifier {

    /* # Constructor # */

    SwingReturnEndModifier(final GameScene scene,
            final float pDuration,
            final float pRotationDelta,
            final float pScale,
            final MainActivity activity) {
        // A placeholder. SwingStartModifier resets it to a real duration and angle before each
        // use.
        super(0, 0, 0);
        this.game = scene;
        this.activity = activity;
    }

    /* # FUNCTIONS # */

    /** {@inheritDoc}. **/
    @Override
    protected final void onModifierFinished(final IEntity pItem) {
        super.onModifierFinished(pItem);
        // This is the only place swinging is cleared, so a new swing is accepted only after the
        // return has finished.
        game.swinging = false;
    }

    /* # VARIABLES # */
    /** A reference to the main Activity class. **/
    private MainActivity activity;
    private GameScene game;
}
