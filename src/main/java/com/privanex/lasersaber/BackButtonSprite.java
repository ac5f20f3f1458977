/*
 * Back button on the level select scene that switches to the start menu on a press.
 */
package com.privanex.lasersaber;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BackButtonSprite extends Sprite {
	
	private LevelSelectScene scene;
	private MainActivity activity;

	BackButtonSprite(LevelSelectScene scene, final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pSpriteVertexBufferObjectManager, MainActivity activity) {
		// x is always 10 and the size always 60 by 60, so only pY from the caller is used.
		super(10, pY, 60, 60, pTextureRegion, pSpriteVertexBufferObjectManager);
		this.scene = scene; 
		this.activity = activity;
	}
		
	   @Override
	   public final boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	    	
	    	if(sceneTouchEvent.isActionDown()) {
	    		  scene.activity.mEngine.setScene(scene.activity.startMenuScene);
	 		      // The scene name is set along with the scene, so checks on currentSceneName
	 		      // (such as AdBitmapLoader's) match what is shown.
	 		      scene.activity.currentSceneName = "startScene";
	    	}
	      // Returning true consumes every touch on the button.
	      return true;
	   }
	
	
	
}
