/*
 * Draws the lamp glow over the saber body, attached to the arm sprite at its origin with the same
 * 60 by 269.4 size, with dithering on for its draw; the scene tints it dimLevel grey when off and
 * the blade colour when lit.
 */
package com.privanex.lasersaber;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class GlowSprite extends Sprite {			
	private SaberScene2 scene;
	private MainActivity activity;

	public GlowSprite(SaberScene2 scene, float x, float y, float width, float height,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			MainActivity activity) {
		super(0, 0, 60, 269.4f, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = activity;
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		
		pGLState.enableDither();
	}				
}
