/*
 * Outward leg of a swing: it marks the scene busy as it starts, and when it finishes it resets
 * returnRotation from the arm's current angle to 0 over returnDuration and registers it, chaining
 * straight into the return.
 */
package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.RotationModifier;

final class SwingRotationModifier2 extends RotationModifier {
	private SaberScene2 scene;
	private MainActivity activity;

	SwingRotationModifier2(SaberScene2 scene, float pDuration, float pRotationA, float pRotationB, MainActivity activity) {
		super(pDuration, pRotationA, pRotationB);
		this.scene = scene;
		this.activity = activity;
	}

	@Override
	protected void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
		scene.busy = true;
	}
	
	@Override
	protected void onModifierFinished(IEntity pItem) {
		scene.returnRotation.reset(scene.returnDuration, scene.armSprite.getRotation(), 0);
		scene.armSprite.registerEntityModifier(scene.returnRotation);
		
		super.onModifierFinished(pItem);
	}
}
