package com.privanex.lasersaber;

import android.app.AlertDialog;

// Holds the information dialog that showConsentDialog builds, for its listeners.
final class InfoDialog {
	final MainActivity activity;
	AlertDialog dialog;
	// The scene name before the dialog; InfoDismissListener gives it back.
	final String sceneName;

	InfoDialog(MainActivity activity) {
		this.activity = activity;
		this.sceneName = activity.currentSceneName;
	}
}
