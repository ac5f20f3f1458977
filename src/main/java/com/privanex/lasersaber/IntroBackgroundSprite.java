/*
 * Background sprite for the intro scene, always placed at the top-left corner.
 */
package com.privanex.lasersaber;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class IntroBackgroundSprite extends Sprite {
	
	private IntroScene scene;

	IntroBackgroundSprite(IntroScene scene, final float pX, final float pY, final float pWidth, final float pHeight,
			final ITextureRegion pTextureRegion, final VertexBufferObjectManager pSpriteVertexBufferObjectManager) {
		// pX and pY are ignored, and the sprite always sits at 0,0.
		super(0, 0, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObjectManager);
		this.scene = scene; 
	}
	

}
