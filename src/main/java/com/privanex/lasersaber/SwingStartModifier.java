package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.RotationModifier;

/**
 * The class that rotates the lightsaber when the lightsaber swings.
 *
 * @see RotationModifier
 */
final class SwingStartModifier extends RotationModifier {

    /* # Constructor # */

    SwingStartModifier(final GameScene scene, final float pDuration,
            final float pRotationDelta,
            final float pScale,
            final MainActivity activity) {
        super(0, 0, 0);
        this.game = scene;
        this.activity = activity;
    }

    /* # FUNCTIONS # */

    /**
     * {@inheritDoc}.
     *
     * <p>When the modifier finishes, it starts the swing return modifier
     * that sets the light saber back to the original rotation of zero.
     */
    @Override
    protected final void onModifierFinished(final IEntity pItem) {
        // The return runs from the current rotation back to 0 over rotationFrom = 0.2 s, for
        // example from 20 degrees to 0.
        this.game.returnModifier.reset(game.rotationFrom, game.bladeSprite.getRotation(), 0);
        this.game.bladeSprite.registerEntityModifier(game.returnModifier);
        super.onModifierFinished(pItem);
    }

    /** {@inheritDoc}. **/
    @Override
    protected final void onModifierStarted(final IEntity pItem) {
        super.onModifierStarted(pItem);
        // swing() has already set this flag. Setting it again here keeps it true for the whole
        // run.
        game.swinging = true;
    }

    /* # VARIABLES # */
    /** A reference to the main Activity class. **/
    private MainActivity activity;
    private GameScene game;
}
