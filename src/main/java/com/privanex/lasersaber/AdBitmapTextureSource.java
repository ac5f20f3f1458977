package com.privanex.lasersaber;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Texture source for a downloaded ad image. Each load hands the atlas a copy, since the atlas
 * may recycle what it gets.
 */
final class AdBitmapTextureSource implements IBitmapTextureAtlasSource {

	private final Bitmap bitmap;

	AdBitmapTextureSource(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getTextureWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getTextureHeight() {
		return bitmap.getHeight();
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		return bitmap.copy(pBitmapConfig, false);
	}
}
