/*
 * Blade sprite that turns dithering on before each draw. Of its position and size arguments only
 * pX is used, with y, width and height fixed at -575.968, 310.5 and 625.968.
 */
package com.privanex.lasersaber;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BladeSprite2 extends Sprite {
	private SaberScene3 saber;
	private MainActivity activity;

	BladeSprite2(SaberScene3 s, float pX, float pY, float pWidth,
			float pHeight, ITextureRegion pTextureRegion,VertexBufferObjectManager m,MainActivity a) {
		super(pX, -575.968f, 310.5f, 625.968f, pTextureRegion, m);
		this.saber=s;
		this.activity=a;
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
