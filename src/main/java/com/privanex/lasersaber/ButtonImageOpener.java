/*
 * Lets the texture loader reopen one image bundled with the app, read through the activity's
 * assets.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/button.png, the colour and theme buttons, tinted.
 */
final class ButtonImageOpener implements IInputStreamOpener {
	
	/**
	 * The activity is kept only as the Context whose AssetManager opens the file.
	 */
	private MainActivity activity;
	
	ButtonImageOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/button.png");
	}

}
