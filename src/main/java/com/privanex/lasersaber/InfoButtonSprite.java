package com.privanex.lasersaber;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Opens the information and consent dialog.
final class InfoButtonSprite extends Sprite {
	private BaseSaberScene scene;
	private MainActivity activity;

	InfoButtonSprite(BaseSaberScene s, float pX, float pY, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager m, MainActivity a) {
		super(pX, pY, 60, 60, pTextureRegion, m);
		this.scene = s;
		this.activity = a;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float X, float Y) {
		if (pSceneTouchEvent.isActionDown()) {
			// Touches arrive on the update thread; the dialog must be built on the UI thread.
			scene.activity.runOnUiThread(new ConsentDialogRunnable(scene.activity));
		}
		return true;
	}
}
