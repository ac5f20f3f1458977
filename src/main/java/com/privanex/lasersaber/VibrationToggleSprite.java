package com.privanex.lasersaber;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Turns vibration on or off in all scenes.
final class VibrationToggleSprite extends Sprite {
	private BaseSaberScene scene;
	private MainActivity activity;

	VibrationToggleSprite(BaseSaberScene s, float pX, float pY, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager m, MainActivity a) {
		super(pX, pY, 60, 60, pTextureRegion, m);
		this.scene = s;
		this.activity = a;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float X, float Y) {
		if (pSceneTouchEvent.isActionDown()) {
			scene.activity.vibrationEnabled = !scene.activity.vibrationEnabled;
			// Re-colours this button too, with the theme, flash and vibration buttons of every scene.
			scene.refreshAllScenes();
		}
		return true;
	}
}
