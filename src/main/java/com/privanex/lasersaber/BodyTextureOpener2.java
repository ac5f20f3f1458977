/*
 * Opens the saber body image from the app's assets as a stream; loadResources hands it to a
 * BitmapTexture, which calls open when it loads.
 */
package com.privanex.lasersaber;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class BodyTextureOpener2 implements IInputStreamOpener{
	private SaberScene scene;

	BodyTextureOpener2(SaberScene pScene) {
		scene = pScene;
	}
	@Override
	public InputStream open() throws IOException {
	    return scene.mainActivity.getAssets().open("saber_2/body.png");
	}
}
