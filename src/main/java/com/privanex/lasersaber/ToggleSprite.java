/*
 * Touch area at the screen's left edge that shows or hides the scene's five touch guides together:
 * the two dividing bars and the three zone labels. The horizontal bar's visibility serves as the
 * on/off state.
 */
package com.privanex.lasersaber;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ToggleSprite extends Sprite {			
	private SaberScene2 scene;
	private MainActivity activity;

	public ToggleSprite(SaberScene2 scene, float x, float y, float width, float height,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			MainActivity activity) {
		// Fixed at x 0 and 60 by 60; only y comes from the caller.
		super(0, y, 60, 60, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = activity;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent sceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (sceneTouchEvent.isActionDown()) {
			// All five start hidden and always change together, so one bar's state speaks for the
			// group.
			if (scene.horizontalBar.isVisible()) {
				scene.horizontalBar.setVisible(false);
				scene.verticalBar.setVisible(false);
				scene.attackLeftButton.setVisible(false);
				scene.attackForwardButton.setVisible(false);
				scene.hitButton.setVisible(false);
			} else {
				scene.horizontalBar.setVisible(true);
				scene.verticalBar.setVisible(true);
				scene.attackLeftButton.setVisible(true);
				scene.attackForwardButton.setVisible(true);
				scene.hitButton.setVisible(true);
			}
		}
		
		return true;
	}							
}
