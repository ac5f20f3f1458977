/*
 * Return leg of a swing, bringing the arm's rotation back; when it finishes it clears the scene's
 * busy flag so the next swing or thrust is accepted.
 */
package com.privanex.lasersaber;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.RotationModifier;

final class SwingEndModifier extends RotationModifier {
	private SaberScene2 scene;
	private MainActivity activity;

	SwingEndModifier(SaberScene2 scene, float pDuration, float pRotationA, float pRotationB, MainActivity activity) {
		super(pDuration, pRotationA, pRotationB);
		this.scene = scene;
		this.activity = activity;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		scene.busy = false;
	}
}
