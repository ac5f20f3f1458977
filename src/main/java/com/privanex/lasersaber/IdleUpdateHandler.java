package com.privanex.lasersaber;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Per-frame check that puts the torch out after the idle interval.
 */
final class IdleUpdateHandler implements IUpdateHandler{
	private SaberScene scene;
	private MainActivity activity;

	IdleUpdateHandler(SaberScene pScene, MainActivity pActivity) {
		scene = pScene;
		activity = pActivity;
	}

	@Override
	public void reset() {

	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
			if(System.currentTimeMillis()-scene.mainActivity.lastTapTime>scene.mainActivity.tapIntervalMillis){
				if(scene.mainActivity.torchOn){
					// Cleared before switching off, so the torch is put out once per flag set instead of on
					// every frame.
					scene.mainActivity.torchOn = false;
					MainActivity.turnFlashOff(scene.mainActivity);
				}
			}
	}
}
