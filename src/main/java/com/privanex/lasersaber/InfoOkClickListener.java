/*
 * Dialog-button listener that closes the dialog kept in the shared InfoDialog holder.
 */
package com.privanex.lasersaber;

import android.content.DialogInterface;

// OK closes the information dialog.
final class InfoOkClickListener implements DialogInterface.OnClickListener {
	private InfoDialog infoDialog;

	InfoOkClickListener(InfoDialog infoDialog) {
		this.infoDialog = infoDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The holder's field is used, not the dialog argument; the InfoDialog constructor leaves
		// it unset, so it must be assigned before a tap.
		infoDialog.dialog.dismiss();
	}
}
