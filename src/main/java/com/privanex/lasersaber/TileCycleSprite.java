package com.privanex.lasersaber;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class TileCycleSprite extends AnimatedSprite {
	private BaseSaberScene scene;
	private MainActivity activity;

	TileCycleSprite(BaseSaberScene s, float pX, float pY, float pWidth,
			float pHeight, ITiledTextureRegion pTextureRegion,
			VertexBufferObjectManager m, MainActivity a) {
		super(pX, pY, 60, 60, pTextureRegion, m);
		this.scene = s;
		this.activity = a;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float X, float Y) {
		if (pSceneTouchEvent.isActionDown()) {
			// Cycles tileIndex 0, 1, 2, 3, 4, then back to 0. refreshTile uses it as a tile
			// index, so the wrap must stay within the tile count.
			scene.activity.tileIndex++;
			if (scene.activity.tileIndex > 4) {
				scene.activity.tileIndex = 0;
			}
			// Per-scene hook. SaberScene3 shows the new tile index.
			scene.refreshTile();
		}
		return true;
	}
}
