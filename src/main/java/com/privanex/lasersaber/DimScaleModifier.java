/*
 * Scales the laser blade for both igniting and retracting, and when a run ends while the scene is
 * off, sets the glow sprite to the grey dimLevel, so the glow goes dim only once the retract
 * animation is over.
 */
package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class DimScaleModifier extends ScaleModifier {
	private SaberScene2 scene;
	private MainActivity activity;

	DimScaleModifier(SaberScene2 scene, float duration, float startsAt, float endsAt, MainActivity activity) {
		// The scene passes placeholder values and resets it before every registration.
		super(duration, startsAt, endsAt);
		this.scene = scene;
		this.activity = activity;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		
		if (!scene.active)
			scene.glowSprite.setColor(scene.dimLevel, scene.dimLevel, scene.dimLevel);
	}
}
