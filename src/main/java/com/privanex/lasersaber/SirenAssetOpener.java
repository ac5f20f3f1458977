/*
 * Opens the gfx/policesiren.png asset each time open() is called, for AndEngine code that reads
 * images through an input stream opener.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class SirenAssetOpener implements IInputStreamOpener {
	
	private MainActivity activity;
	
	SirenAssetOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/policesiren.png");
	}

}
