/*
 * Opens gfx/schoolbell.png from the activity's assets each time open is called, for an
 * IInputStreamOpener consumer such as BitmapTexture.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class SchoolBellImageOpener implements IInputStreamOpener {
	private MainActivity activity;

	SchoolBellImageOpener(MainActivity a) {
		this.activity = a;
	}

	@Override
	public InputStream open() throws IOException {
		return activity.getAssets().open("gfx/schoolbell.png");
	}
}
