/*
 * Colour button: each press advances the activity's colorIndex, lets the scene turn it into a new
 * color, then tints itself to match. It is always 60 by 60 whatever size is passed.
 */
package com.privanex.lasersaber;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ColorCycleSprite extends Sprite {
	private BaseSaberScene scene;
	private MainActivity activity;

	ColorCycleSprite(BaseSaberScene s, float pX, float pY, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager m, MainActivity a) {
		super(pX, pY, 60, 60, pTextureRegion, m);
		this.scene = s;
		this.activity = a;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float X, float Y) {
		if (pSceneTouchEvent.isActionDown()) {
			// Cycles colorIndex 0..6, then back to 0, matching the seven colours that
			// refreshColor picks from.
			scene.activity.colorIndex++;
			if (scene.activity.colorIndex > 6) {
				scene.activity.colorIndex = 0;
			}
			scene.refreshColor();
			// Must follow refreshColor, which sets scene.color. With the base class's empty
			// refreshColor the tint stays unchanged.
			setColor(scene.color);
		}
		return true;
	}
}
