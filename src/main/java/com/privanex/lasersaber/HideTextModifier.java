/*
 * Move modifier that hides the text and stops its updates once the movement ends.
 */
package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

final class HideTextModifier extends MoveModifier{
	
	private MainActivity activity;
	private AlignedText text;

	HideTextModifier(AlignedText text, float pDuration, float pFromX, float pToX, float pFromY, float pToY, IEaseFunction pEaseFunction, MainActivity activity) {
		super(pDuration, pFromX, pToX, pFromY, pToY, pEaseFunction);
		this.text = text; 
		this.activity = activity;
	}
		
	 @Override
	 protected void onModifierFinished(final IEntity pItem) {
		// The text is made inert before the base class's finish handling runs.
		text.setVisible(false);
		text.setIgnoreUpdate(true);
		
		super.onModifierFinished(pItem);
	 }
	
}
