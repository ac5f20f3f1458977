package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class BodyTextureOpener implements IInputStreamOpener {

    BodyTextureOpener(final GameScene scene) {
        this.game = scene;
    }

    /**
     * {@inheritDoc}.
     *
     * Load the texture for the lightsaber body and return the stream.
     * @throws IOException
     */
    @Override
    public final InputStream open() throws IOException {
        // The path is relative to the app's assets. An IOException goes back to loadResources,
        // which logs it.
        return this.game.activity.getAssets().open("saber_1" + "/body.png");
    }

    /* # VARIABLES # */
    /** The main activity reference . **/
    private GameScene game;
}
