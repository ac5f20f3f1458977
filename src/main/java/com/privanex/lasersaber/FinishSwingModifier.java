/*
 * Rotation modifier that clears the scene's swinging flag when it finishes, so swing and the touch
 * handler accept a new swing again.
 */
package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.RotationModifier;

final class FinishSwingModifier extends RotationModifier{
	private SaberScene scene;
	private MainActivity activity;
	
	FinishSwingModifier(SaberScene pScene,float pDuration, float pFromDegree, float pToDegree,MainActivity pActivity) {
		// The caller passes placeholders; the duration and angles come from reset.
		super(pDuration, pFromDegree, pToDegree);
		scene = pScene;
		activity = pActivity;
	}
	
	@Override
	protected void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		scene.swinging = false;
	}



}
