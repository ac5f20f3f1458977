/*
 * Handles the Withdraw Consent link. It switches the activity to non-personalised ads and stores
 * that choice with its record. It then re-applies consent to the interstitial and the banner and
 * closes the dialog.
 */
package com.privanex.lasersaber;

import android.view.View;

// Withdraw Consent: personalised (1) to non-personalised ads (2).
final class WithdrawConsentClickListener implements View.OnClickListener {
	private InfoDialog infoDialog;

	WithdrawConsentClickListener(InfoDialog infoDialog) {
		this.infoDialog = infoDialog;
	}

	@Override
	public final void onClick(View v) {
		infoDialog.activity.consentMode = 2;
		infoDialog.activity.saveSettings();
		infoDialog.activity.saveConsentRecord(infoDialog.activity.getResources().getString(R.string.if_you_dont_want));
		infoDialog.activity.applyInterstitialConsent();
		infoDialog.activity.applyBannerConsent();
		infoDialog.dialog.dismiss();
	}
}
