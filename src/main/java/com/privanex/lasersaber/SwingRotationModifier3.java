/*
 * Outbound half of a swing on the pivot. Starting marks the saber as swinging. Finishing resets
 * the shared returnModifier from the pivot's current angle back to 0 over returnDuration and
 * registers it, so a 0.1 s swing to 20 degrees returns in 0.2 s.
 */
package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.RotationModifier;

final class SwingRotationModifier3 extends RotationModifier {
	private SaberScene3 saber;
	private MainActivity activity;

	SwingRotationModifier3(SaberScene3 s, float pDuration, float pFromAngle,
			float pToAngle, MainActivity a) {
		super(pDuration, pFromAngle, pToAngle);
		this.saber = s;
		this.activity = a;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		saber.returnModifier.reset(saber.returnDuration, saber.pivotSprite
				.getRotation(), 0);
		saber.pivotSprite.registerEntityModifier(saber.returnModifier);
		super.onModifierFinished(pItem);
	}

	@Override
	protected void onModifierStarted(IEntity pItem) {
		super.onModifierStarted(pItem);
		saber.swinging = true;
	}
}
