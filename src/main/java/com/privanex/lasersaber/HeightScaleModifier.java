package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

/**
 * Height phase of ignite and retract. On finish, if still lit, it chains widthModifier to widen
 * the blade to full width over 0.7 s (0.1 + 0.6).
 */
final class HeightScaleModifier extends ScaleModifier {
	private SaberScene3 saber;
	private MainActivity activity;

	HeightScaleModifier(SaberScene3 s, float pDuration, float pFromScale,
			float pToScale, MainActivity a) {
		super(pDuration, pFromScale, pToScale);
		this.saber = s;
		this.activity = a;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		if (saber.active) {
			saber.widthModifier.reset(.1f + saber.extendDuration,
					saber.bladeSprite.getScaleX(), 1f, 1f, 1f);
			saber.bladeSprite.registerEntityModifier(saber.widthModifier);
		}
		super.onModifierFinished(pItem);
	}
}
