/*
 * Lower blade half, which the scene flips vertically below the hilt. Its y is fixed at 160.32 - 20
 * = 140.32, overlapping the 160.32-high hilt's bottom by 20. The size is always 57.36 by 340.7184,
 * and only the passed x is used.
 */
package com.privanex.lasersaber;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class LowerBladeSprite extends AnimatedSprite{
	private SaberScene scene;
	private MainActivity activity;
	
	LowerBladeSprite(SaberScene pScene,float pX, float pY, float pWidth,
			float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, MainActivity pActivity) {
		super(pX, 160.32f-20f, 57.36f, 340.7184f, pTiledTextureRegion, pVertexBufferObjectManager);
		scene = pScene;
		activity = pActivity;

	}
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is enabled in the GL state each time this sprite draws, after the base
		// preDraw.
		pGLState.enableDither();
	}
	



}
