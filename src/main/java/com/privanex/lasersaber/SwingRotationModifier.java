/*
 * Rotation modifier for swings that raises the scene's swinging flag when it starts. When it
 * finishes, it snaps the blade pivot back to 0 degrees and lowers the flag, so the next swing
 * starts upright and is accepted.
 */
package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.RotationModifier;

final class SwingRotationModifier extends RotationModifier{
	private SaberScene scene;
	private MainActivity activity;
	
	SwingRotationModifier(SaberScene pScene,float pDuration, float pFromDegree, float pToDegree,MainActivity pActivity) {
		super(pDuration, pFromDegree, pToDegree);
		scene = pScene;
		activity = pActivity;
	}


	@Override
	protected void onModifierFinished(IEntity pItem) {
		IEntity tempEntity = pItem;
		scene.bladeSprite.setRotation(0);
		super.onModifierFinished(tempEntity);
		scene.swinging = false;
	}
	@Override
	protected void onModifierStarted(IEntity pItem) {
		
		super.onModifierStarted(pItem);
		scene.swinging = true;
	}



}
