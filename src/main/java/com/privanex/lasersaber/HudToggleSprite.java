/*
 * Touch button that shows or hides the HUD overlay as one group: each touch-down reads leftHud's
 * visibility and sets both guide lines and all three labels to the opposite state.
 */
package com.privanex.lasersaber;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class HudToggleSprite extends Sprite{
	private SaberScene scene;
	private MainActivity activity;
	
	HudToggleSprite(SaberScene pScene,float pX, float pY, float pWidth,float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, MainActivity pActivity) {
		// Only the passed y is used, which the scene sets to cameraHeight - 240; x is fixed at 0
		// and the size at 60 by 60.
		super(0, pY, 60, 60, pTextureRegion, pVertexBufferObjectManager);
		scene = pScene;
		activity = pActivity;

	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()){
			// leftHud can stand for the whole group because the scene creates all five hidden and
			// this method always switches them together.
			if(scene.leftHud.isVisible()){
				scene.leftHud.setVisible(false);
				scene.rightHud.setVisible(false);
				scene.attackLeftLabel.setVisible(false);
				scene.attackRightLabel.setVisible(false);
				scene.hitLabel.setVisible(false);
			}else{
				scene.leftHud.setVisible(true);
				scene.rightHud.setVisible(true);
				scene.attackLeftLabel.setVisible(true);
				scene.attackRightLabel.setVisible(true);
				scene.hitLabel.setVisible(true);
			}
		}
		return true;
	}



}
