/*
 * Close button that dismisses the current ad through the manager as soon as it is pressed.
 */
package com.privanex.lasersaber;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class CloseButtonSprite extends Sprite {
	
	private AdManager adManager;
	private MainActivity activity;

	CloseButtonSprite(AdManager adManager, final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pSpriteVertexBufferObjectManager, MainActivity activity) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObjectManager);
		this.adManager = adManager; 
		this.activity = activity;
	}
		
	   @Override
	   public final boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	    	
	    	if(sceneTouchEvent.isActionDown()) {
		   		// It acts on press-down, not on release, so dismissal happens at the first touch.
		   		adManager.dismissAd();
		   	}	   
	        // true is returned for every event, so touches never fall through to the ad beneath.
	        return true;
	   }	
	
}
