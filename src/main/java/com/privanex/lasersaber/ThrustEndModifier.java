/*
 * Return leg of a thrust, moving the arm back down to baseY; finishing it clears the scene's busy
 * flag, which lets the next swing or thrust start.
 */
package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

final class ThrustEndModifier extends MoveModifier {
	private SaberScene2 scene;
	private MainActivity activity;

	ThrustEndModifier(SaberScene2 scene, float pDuration, float pFromX, float pToX, float pFromY, float pToY, MainActivity activity) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
		this.scene = scene;
		this.activity = activity;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		scene.busy = false;
	}
}
