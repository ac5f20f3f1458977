/*
 * Supplies the engine with a fresh stream over one bundled image whenever it is asked.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/flash.png, the flash button.
 */
final class FlashImageOpener implements IInputStreamOpener {
	
	private MainActivity activity;
	
	FlashImageOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		// A path missing from the assets ends in an IOException rather than a null stream.
		return activity.getAssets().open("gfx/flash.png");
	}

}
