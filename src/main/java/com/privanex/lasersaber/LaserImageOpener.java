/*
 * Opens the blade image saber_4/laser.png from the app assets through the saber's activity, for
 * SaberScene3.loadResources.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class LaserImageOpener implements IInputStreamOpener {
	private SaberScene3 saber;

	LaserImageOpener(SaberScene3 s) {
		this.saber = s;
	}

	@Override
	public InputStream open() throws IOException {
		return saber.activity.getAssets().open("saber_4/laser.png");
	}
}
