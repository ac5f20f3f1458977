/*
 * Gives AndEngine an IInputStreamOpener for the airhorn image: each open() call opens a new stream
 * over gfx/airhorn.png from the activity's bundled assets.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class AirhornStreamOpener implements IInputStreamOpener
{
        private MainActivity activity;

        AirhornStreamOpener(MainActivity activity)
        {
                this.activity = activity;
        }

        @Override
        public InputStream open() throws IOException
        {
                return activity.getAssets().open("gfx/airhorn.png");
        }
}
