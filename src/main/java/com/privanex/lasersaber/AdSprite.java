/*
 * Full-screen sprite that shows a downloaded ad image. AdBitmapLoader creates it with the camera's
 * size, and it swallows touches.
 */
package com.privanex.lasersaber;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class AdSprite extends Sprite {
	
	private AdBitmapLoader loader;

	AdSprite(AdBitmapLoader loader, final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pSpriteVertexBufferObjectManager) {
		// pX and pY are ignored, so the sprite is always placed at 0,0 with the given width and
		// height.
		super(0, 0, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObjectManager);
		this.loader = loader; 
	}
	
	   @Override
	   protected void preDraw(GLState pGLState, Camera pCamera) {
		   super.preDraw(pGLState, pCamera);
		   // Dithering is enabled after the base preDraw on every frame, which softens colour
		   // banding in the downloaded image.
		   pGLState.enableDither();
	   }
	   
	   @Override
	   public final boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	    	
	    	if(sceneTouchEvent.isActionDown()) {
	    	}	   
	      // Returning true consumes every touch on the ad so it does not pass to areas beneath. A
	      // press triggers nothing else.
	      return true;
	   }	
	
}
