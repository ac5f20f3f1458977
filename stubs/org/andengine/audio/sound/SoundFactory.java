// Stand-in for AndEngine's SoundFactory: checks that the asset opens, then gives a Sound.
package org.andengine.audio.sound;

import android.content.Context;
import java.io.IOException;

public final class SoundFactory {
    private SoundFactory() {}

    public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
        pContext.getAssets().open(pAssetPath).close();
        return new Sound();
    }
}
