package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/n.png from the app assets each time a stream is requested.
 */
final class TextureRegionNOpener implements IInputStreamOpener {
	
	private MainActivity activity;
	
	TextureRegionNOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/n.png");
	}

}
