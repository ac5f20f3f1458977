package com.privanex.lasersaber;

import org.andengine.engine.handler.IUpdateHandler;

final class IdleResetHandler implements IUpdateHandler {
	private SaberScene3 saber;
	private MainActivity activity;

	IdleResetHandler(SaberScene3 s, MainActivity a) {
		this.saber = s;
		this.activity = a;
	}


	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Fires at most once per arming, because torchOn is cleared before turnFlashOff is
		// called.
		if (System.currentTimeMillis() - saber.activity.lastTapTime >
		saber.activity.tapIntervalMillis && saber.activity.torchOn) {
			saber.activity.torchOn = false;
			MainActivity.turnFlashOff(saber.activity);
		}		
	}

	@Override
	public void reset() {
	}
}
