/*
 * Handle sprite of SaberScene3 that always sits at 0,0 in the pivot at 45 by 205.65, whatever is
 * passed. It enables dithering before each draw, and each press ignites a dark blade or retracts a
 * lit one.
 */
package com.privanex.lasersaber;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SaberHandleSprite extends Sprite {
	private SaberScene3 saber;
	private MainActivity activity;

	SaberHandleSprite(SaberScene3 s, float pX, float pY, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,VertexBufferObjectManager m,MainActivity a) {
		super(0, 0, 45, 205.65001f, pTextureRegion, m);
		this.saber=s;
		this.activity=a;
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float X, float Y) {
		if (pSceneTouchEvent.isActionDown()) {
			if (!saber.active) {
				saber.ignite();
			} else {
				saber.retract();
			}
		}
		return true;
	}
}
