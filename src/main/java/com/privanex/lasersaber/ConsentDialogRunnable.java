package com.privanex.lasersaber;

// The info button's tap: the information and consent dialog, built on the UI thread.
final class ConsentDialogRunnable implements Runnable {

	private MainActivity activity;

	ConsentDialogRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.showConsentDialog();
	}
}
