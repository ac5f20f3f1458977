package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/m.png from the app assets each time a stream is requested.
 */
final class TextureRegionMOpener implements IInputStreamOpener {
	
	private MainActivity activity;
	
	TextureRegionMOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/m.png");
	}

}
