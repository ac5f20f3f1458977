/*
 * Return half of a swing: it rotates the pivot back to 0 and, on finishing, clears swinging so the
 * next swing can start.
 */
package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.RotationModifier;

final class ReturnRotationModifier extends RotationModifier {
	private SaberScene3 saber;
	private MainActivity activity;

	ReturnRotationModifier(SaberScene3 s, float pDuration, float pFromAngle,
			float pToAngle, MainActivity a) {
		super(pDuration, pFromAngle, pToAngle);
		this.saber = s;
		this.activity = a;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		saber.swinging = false;
	}
}
