/*
 * Outward leg of a thrust: it marks the scene busy on start, and on finish resets returnMove to
 * carry the arm from its current position back to baseY, x unchanged, over returnDuration, then
 * registers it.
 */
package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

final class ThrustMoveModifier extends MoveModifier {
	private SaberScene2 scene;
	private MainActivity activity;

	ThrustMoveModifier(SaberScene2 scene, float pDuration, float pFromX, float pToX, float pFromY, float pToY, MainActivity activity) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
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
		scene.returnMove.reset(scene.returnDuration, scene.armSprite.getX(), scene.armSprite.getX(), scene.armSprite.getY(), scene.baseY);
		scene.armSprite.registerEntityModifier(scene.returnMove);
		
		super.onModifierFinished(pItem);
	}
}
