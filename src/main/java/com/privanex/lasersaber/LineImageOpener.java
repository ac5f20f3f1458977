/*
 * Streams one bundled image out of the activity's assets for the engine's texture loading.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/line.png, the guide line.
 */
final class LineImageOpener implements IInputStreamOpener {
	
	private MainActivity activity;
	
	LineImageOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		// Every call starts a new stream; a missing file comes back as IOException.
		return activity.getAssets().open("gfx/line.png");
	}

}
