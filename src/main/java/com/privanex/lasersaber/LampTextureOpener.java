/*
 * Opens saber_3/lamp.png from the activity's assets as the source of SaberScene2's glow texture;
 * each open() call returns a new stream.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class LampTextureOpener implements IInputStreamOpener
{
        private SaberScene2 scene;

        LampTextureOpener(SaberScene2 scene)
        {
                this.scene = scene;
        }

        @Override
        public InputStream open() throws IOException
        {
                return scene.activity.getAssets().open("saber_3/lamp.png");
        }
}
