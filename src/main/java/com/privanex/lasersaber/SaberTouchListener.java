/*
 * Turns action-down touches that reach the scene into actions, only while the blade is lit. A
 * touch above mid-height sparks. A touch below swings left (-1) up to half the width and right (1)
 * beyond, unless a swing is running.
 */
package com.privanex.lasersaber;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class SaberTouchListener implements IOnSceneTouchListener {
	private SaberScene3 saber;
	private MainActivity activity;

	SaberTouchListener(SaberScene3 s, MainActivity a) {
		this.saber = s;
		this.activity = a;
	}



	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			if (pSceneTouchEvent.getY()<activity.cameraHeight/2f && saber.active) {
				saber.spark();
			} else if (saber.active) {
				if (pSceneTouchEvent.getX() <= activity.cameraWidth / 2f
						&& saber.swinging == false) {
					saber.swing(-1);
				} else if (pSceneTouchEvent.getX() > activity.cameraWidth / 2f
						&& saber.swinging == false) {
					saber.swing(1);
				}
			}
		}
		return true;
	}
}
