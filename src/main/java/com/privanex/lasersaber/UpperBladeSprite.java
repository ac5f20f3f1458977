/*
 * Upper blade half, above the hilt. Its y is fixed at -320.7184, so with the fixed height 340.7184
 * its bottom edge sits at 20, overlapping the hilt's top by 20. Only the passed x is used.
 */
package com.privanex.lasersaber;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class UpperBladeSprite extends AnimatedSprite{
	private SaberScene scene;
	private MainActivity activity;
	
	UpperBladeSprite(SaberScene pScene,float pX, float pY, float pWidth,
			float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, MainActivity pActivity) {
		super(pX, -320.7184f, 57.36f, 340.7184f, pTiledTextureRegion, pVertexBufferObjectManager);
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
