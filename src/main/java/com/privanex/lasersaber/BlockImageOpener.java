package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/block.png, the plain block: bars and the saber containers.
 */
final class BlockImageOpener implements IInputStreamOpener {
	
	private MainActivity activity;
	
	BlockImageOpener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final InputStream open() throws IOException {
		return activity.getAssets().open("gfx/block.png");
	}

}
