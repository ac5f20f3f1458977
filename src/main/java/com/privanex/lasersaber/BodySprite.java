/*
 * Draws the saber body inside the scene's arm sprite and acts as its on/off switch: a finger
 * landing on it lights the blade when the scene is off and retracts it when lit, with dithering
 * turned on for its draw.
 */
package com.privanex.lasersaber;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BodySprite extends Sprite {			
	private SaberScene2 scene;
	private MainActivity activity;

	public BodySprite(SaberScene2 scene, float x, float y, float width, float height,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			MainActivity activity) {
		// Placed at the arm's origin with the arm's own 60 by 269.4 size, so the body covers the
		// arm exactly.
		super(0, 0, 60, 269.4f, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = activity;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent sceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (sceneTouchEvent.isActionDown()) {
			if (!scene.active)
				scene.ignite();
			else
				scene.retract();
		}
		
		return true;
	}	
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		
		pGLState.enableDither();
	}
}
