package com.privanex.lasersaber;

import android.content.DialogInterface;

// Gives back the scene name that showConsentDialog replaced with "alertDialogScene".
final class InfoDismissListener implements DialogInterface.OnDismissListener {
	private InfoDialog infoDialog;

	InfoDismissListener(InfoDialog infoDialog) {
		this.infoDialog = infoDialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		infoDialog.activity.currentSceneName = infoDialog.sceneName;
	}
}
