/*
 * Gives the texture loader a way to open one bundled image from the activity's assets.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/intro.png, the intro background.
 */
final class IntroImageOpener implements IInputStreamOpener {
	
	private MainActivity activity;
	
	IntroImageOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		// Opens a new stream each time, so the image can be read again later.
		return activity.getAssets().open("gfx/intro.png");
	}

}
