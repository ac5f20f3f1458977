package com.privanex.lasersaber;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// Opens the privacy policy in a browser; onActivityResult handles the request code.
final class PrivacyPolicyClickListener implements View.OnClickListener {
	private InfoDialog infoDialog;

	PrivacyPolicyClickListener(InfoDialog infoDialog) {
		this.infoDialog = infoDialog;
	}

	@Override
	public final void onClick(View v) {
		infoDialog.activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
				Uri.parse(infoDialog.activity.getResources().getString(R.string.privacy_policy_url))), 672491);
	}
}
