/*
 * Makes the hilt a touch switch: each touch-down calls the scene's ignite when the blade is off
 * and retract when it is lit, so taps alternate. The scene attaches it to its rotating pivot
 * sprite, so the hilt swings with the blade.
 */
package com.privanex.lasersaber;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BladeTouchSprite extends Sprite{
	private SaberScene scene;
	private MainActivity activity;
	
	BladeTouchSprite(SaberScene pScene,float pX, float pY, float pWidth,float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, MainActivity pActivity) {
		// Position and size are fixed at the parent's origin and 24 by 160.32, the pivot sprite's
		// own size, so the hilt covers that invisible parent exactly.
		super(0, 0, 24, 160.32f, pTextureRegion, pVertexBufferObjectManager);
		scene = pScene;
		activity = pActivity;

	}
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()){
			
			if(!scene.active){
				scene.ignite();
			}else{
				scene.retract();
			}
		}
		return true;
	}



}
