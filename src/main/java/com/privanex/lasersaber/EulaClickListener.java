package com.privanex.lasersaber;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// Opens the EULA in a browser; onActivityResult handles the request code.
final class EulaClickListener implements View.OnClickListener {
	private InfoDialog infoDialog;

	EulaClickListener(InfoDialog infoDialog) {
		this.infoDialog = infoDialog;
	}

	@Override
	public final void onClick(View v) {
		infoDialog.activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
				Uri.parse(infoDialog.activity.getResources().getString(R.string.eula_url))), 672491);
	}
}
