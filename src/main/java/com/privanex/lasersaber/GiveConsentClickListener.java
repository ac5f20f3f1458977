/*
 * Stores the switch to personalised ads and asks AdMob again for both the interstitial and the
 * banner before closing the dialog.
 */
package com.privanex.lasersaber;

import android.view.View;

// Give Consent: non-personalised (2) to personalised ads (1).
final class GiveConsentClickListener implements View.OnClickListener {
	private InfoDialog infoDialog;

	GiveConsentClickListener(InfoDialog infoDialog) {
		this.infoDialog = infoDialog;
	}

	@Override
	public final void onClick(View v) {
		infoDialog.activity.consentMode = 1;
		// The mode is set first so the saved settings hold 1; the record text matches the consent
		// form's accept button label.
		infoDialog.activity.saveSettings();
		infoDialog.activity.saveConsentRecord("I accept");
		infoDialog.activity.applyInterstitialConsent();
		infoDialog.activity.applyBannerConsent();
		infoDialog.dialog.dismiss();
	}
}
