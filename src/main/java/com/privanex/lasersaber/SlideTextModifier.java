/*
 * Move modifier that stores the text and the activity but changes nothing in its base class's
 * behaviour. By contrast, HideTextModifier hides the text when it finishes.
 */
package com.privanex.lasersaber;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class SlideTextModifier extends MoveModifier{
	
	private MainActivity activity;
	private AlignedText text;

	SlideTextModifier(AlignedText text, float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEaseFunction, MainActivity activity) {
		super(pDuration, pFromX, pToX, pFromY, pToY, pEaseFunction);
		this.text = text; 
		this.activity = activity;
	}
		
	
	
}
