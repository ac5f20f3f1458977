/*
 * Gives AndEngine an opener that reads one bundled image through the activity's assets each time
 * the engine asks for it.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/back.png, the level select's back button.
 */
final class BackImageOpener implements IInputStreamOpener {
	
	private MainActivity activity;
	
	BackImageOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		// Each call returns a new stream, and a missing asset surfaces as the declared
		// IOException.
		return activity.getAssets().open("gfx/back.png");
	}

}
