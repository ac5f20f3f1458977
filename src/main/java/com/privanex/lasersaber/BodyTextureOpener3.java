/*
 * Opens saber_3/body.png from the activity's assets for SaberScene2's body texture; BitmapTexture
 * may call open() more than once, and each call returns a new stream.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class BodyTextureOpener3 implements IInputStreamOpener
{
        private SaberScene2 scene;

        BodyTextureOpener3(SaberScene2 scene)
        {
                this.scene = scene;
        }

        @Override
        public InputStream open() throws IOException
        {
                return scene.activity.getAssets().open("saber_3/body.png");
        }
}
