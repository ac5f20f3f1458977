package com.privanex.lasersaber;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Checked on every engine update; puts the torch out at most once per armed period.
 */
final class IdleTimeoutHandler2 implements IUpdateHandler {	
	private SaberScene2 scene;
	private MainActivity activity;

	IdleTimeoutHandler2(SaberScene2 scene, MainActivity activity) {
		this.scene = scene;
		this.activity = activity;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {			
		// Fires once no spark has come for tapIntervalMillis. Clearing torchOn first stops it
		// firing on every later frame.
		if (System.currentTimeMillis() - scene.activity.lastTapTime > scene.activity.tapIntervalMillis && scene.activity.torchOn) {				
			scene.activity.torchOn = false;
			MainActivity.turnFlashOff(scene.activity);						
		}
	}

	@Override
	public void reset() {}								
}
