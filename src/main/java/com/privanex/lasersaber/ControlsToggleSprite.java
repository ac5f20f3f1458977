/*
 * Shows or hides the five aim hints of SaberScene3 together on each press. The button always sits
 * at x = 0 and is 60 by 60 whatever is passed.
 */
package com.privanex.lasersaber;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ControlsToggleSprite extends Sprite {
	private SaberScene3 saber;
	private MainActivity activity;

	ControlsToggleSprite(SaberScene3 s, float pX, float pY, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,VertexBufferObjectManager m,MainActivity a) {
		super(0, pY, 60, 60, pTextureRegion, m);
		this.saber=s;
		this.activity=a;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float X, float Y) {
		if (pSceneTouchEvent.isActionDown()) {
			// centerGuide's visibility picks the direction. All five are switched together, so
			// they stay in step as long as nothing sets one alone.
			if (saber.centerGuide.isVisible()) {
				saber.centerGuide.setVisible(false);
				saber.verticalGuide.setVisible(false);
				saber.attackLeftButton.setVisible(false);
				saber.attackRightButton.setVisible(false);
				saber.hitButton.setVisible(false);
			} else {
				saber.centerGuide.setVisible(true);
				saber.verticalGuide.setVisible(true);
				saber.attackLeftButton.setVisible(true);
				saber.attackRightButton.setVisible(true);
				saber.hitButton.setVisible(true);
			}
		}
		return true;
	}

}
