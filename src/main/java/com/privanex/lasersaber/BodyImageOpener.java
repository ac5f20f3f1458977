/*
 * Opens the handle image saber_4/body.png from the app assets through the saber's activity, for
 * SaberScene3.loadResources.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class BodyImageOpener implements IInputStreamOpener {
	private SaberScene3 saber;

	BodyImageOpener(SaberScene3 s) {
		this.saber = s;
	}

	@Override
	public InputStream open() throws IOException {
		return saber.activity.getAssets().open("saber_4/body.png");
	}
}
