/*
 * Opens one bundled image for the texture loader, through the activity's assets, on every request.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/guides.png, the guides toggle.
 */
final class GuidesImageOpener implements IInputStreamOpener {
	
	private MainActivity activity;
	
	GuidesImageOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		// No stream is cached, so repeated loads each read the asset again from the start.
		return activity.getAssets().open("gfx/guides.png");
	}

}
