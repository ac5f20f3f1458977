/*
 * Gives the engine's texture loader a stream over the vibration button image from the activity's
 * assets, opening it anew on each call.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/vibration.png, the vibration button.
 */
final class VibrationImageOpener implements IInputStreamOpener {
	
	private MainActivity activity;
	
	VibrationImageOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/vibration.png");
	}

}
