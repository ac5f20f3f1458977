package com.privanex.lasersaber;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Switches the theme between white (0) and black (1) in all scenes.
final class ThemeToggleSprite extends Sprite {
	private BaseSaberScene scene;
	private MainActivity activity;

	ThemeToggleSprite(BaseSaberScene s, float pX, float pY, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager m, MainActivity a) {
		super(pX, pY, 60, 60, pTextureRegion, m);
		this.scene = s;
		this.activity = a;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float X, float Y) {
		if (pSceneTouchEvent.isActionDown()) {
			scene.activity.backgroundMode = scene.activity.backgroundMode == 0 ? 1 : 0;
			// Re-colours this button too, with the theme, flash and vibration buttons of every scene.
			scene.refreshAllScenes();
		}
		return true;
	}
}
