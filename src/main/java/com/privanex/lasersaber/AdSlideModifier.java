/*
 * Move modifier for the ad slide. When the movement ends, it shows the current scene and then lets
 * the manager finish the slide.
 */
package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class AdSlideModifier extends MoveModifier{
	
	private AdManager adManager;
	private MainActivity activity;

	AdSlideModifier(AdManager adManager, float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEaseFunction, MainActivity activity) {
		super(pDuration, pFromX, pToX, pFromY, pToY, pEaseFunction);
		this.adManager = adManager; 
		this.activity = activity;
	}
		
	 @Override
	   protected void onModifierFinished(final IEntity pItem) {
	    // The base class's finish handling runs first. Only then is the current scene shown, and
	    // finishAdSlide comes after that scene switch.
	    super.onModifierFinished(pItem);
	    
	    adManager.activity.showCurrentScene();
	    adManager.finishAdSlide();
	    
	 }
	
}
