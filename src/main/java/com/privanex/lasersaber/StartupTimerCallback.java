package com.privanex.lasersaber;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

/**
 * Fires once after the intro. With no consent choice yet the consent form comes first; with a
 * stored choice loading starts at once and the ads are set up on the UI thread.
 */
final class StartupTimerCallback implements ITimerCallback {

	private MainActivity activity;

	StartupTimerCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTimePassed(TimerHandler pTimerHandler) {
		activity.mEngine.unregisterUpdateHandler(pTimerHandler);
		if (activity.consentMode > 0) {
			activity.startLoading();
		}
		MainActivity.runUiUpdate(activity);
	}
}
