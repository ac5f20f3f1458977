/*
 * Draws the blade above the saber body with dithering enabled for its draw; SaberScene2 grows and
 * shrinks it through scale and alpha modifiers.
 */
package com.privanex.lasersaber;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class LaserSprite extends Sprite {			
	private SaberScene2 scene;
	private MainActivity activity;

	public LaserSprite(SaberScene2 scene, float x, float y, float width, float height,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,
			MainActivity activity) {
		// Height is 417.2 + 40 = 457.2 and y is -397.2, so the bottom edge lands at 60 in the
		// arm's coordinates, overlapping the top 60 px of the body.
		super(x, -397.19998f, 180, 417.2f + 40, pTextureRegion, pVertexBufferObjectManager);
		this.scene = scene;
		this.activity = activity;
	}
	
	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		
		pGLState.enableDither();
	}				
}
