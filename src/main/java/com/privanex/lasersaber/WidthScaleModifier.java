package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

/**
 * Width phase of retract and ignite. On finish, if the blade is dark, it chains heightModifier
 * to shrink the height to 0 over 0.6 s. That completes the retract.
 */
final class WidthScaleModifier extends ScaleModifier {
	private SaberScene3 saber;
	private MainActivity activity;

	WidthScaleModifier(SaberScene3 s, float pDuration, float pFromScale,
			float pToScale, MainActivity a) {
		super(pDuration, pFromScale, pToScale);
		this.saber = s;
		this.activity = a;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		if (!saber.active) {
			saber.heightModifier.reset(saber.extendDuration, saber.bladeSprite.getScaleX(),
					saber.bladeSprite.getScaleX(), saber.bladeSprite
							.getScaleY(), 0f);
			saber.bladeSprite.registerEntityModifier(saber.heightModifier);
		}
		super.onModifierFinished(pItem);
	}
}
