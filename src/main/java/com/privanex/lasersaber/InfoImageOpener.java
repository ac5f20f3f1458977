/*
 * Hands AndEngine an opener that streams one bundled image out of the activity's assets.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/info.png, the info button.
 */
final class InfoImageOpener implements IInputStreamOpener {
	
	private MainActivity activity;
	
	InfoImageOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		// A new stream is opened per call, and a missing file raises IOException.
		return activity.getAssets().open("gfx/info.png");
	}

}
