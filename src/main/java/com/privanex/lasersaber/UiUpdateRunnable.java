/*
 * Acts both as the UI-thread task and as the click listener for its own buttons: a choice stores
 * the mode, removes the form and calls run() again, which then sets up the ads because the mode is
 * no longer 0.
 */
package com.privanex.lasersaber;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * UI-thread work of the start-up. With consent unknown it shows the consent form, whose three
 * choices store the mode (1 accept, 3 under the age of consent, 2 non-personalised ads) and let
 * loading go on; with consent known it sets up the ads for that mode.
 */
final class UiUpdateRunnable implements Runnable, View.OnClickListener {

	private MainActivity activity;

	UiUpdateRunnable(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// 0 means no stored choice; any other value takes the ad set-up branch.
		if (activity.consentMode == 0) {
			showConsentForm();
		} else {
			activity.loadInterstitialAd();
			activity.loadBannerAd();
			activity.initAppBrain();
			activity.initBanner();
		}
	}

	private void showConsentForm() {
		ScrollView scrollView = new ScrollView(activity);
		scrollView.setBackgroundColor(0xffffffff);
		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(linearLayout);
		TextView textView = new TextView(activity);
		textView.setTextColor(0xff000000);
		textView.setText(activity.getString(R.string.consent_text) + "\n\n" + activity.getString(R.string.you_will_still));
		linearLayout.addView(textView);
		addChoice(linearLayout, "I accept", 1);
		addChoice(linearLayout, activity.getString(R.string.if_you_are_under), 3);
		addChoice(linearLayout, activity.getString(R.string.if_you_dont_want), 2);
		activity.consentView = scrollView;
		// Laid over the root layout at full size; the reference kept in consentView is what
		// onClick removes afterwards.
		activity.rootLayout.addView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		MainActivity.setConsentDialogShown(activity, true);
	}

	private void addChoice(LinearLayout linearLayout, String text, int mode) {
		Button button = new Button(activity);
		button.setText(text);
		// The tag carries the mode as an Integer, which onClick unboxes.
		button.setTag(mode);
		button.setOnClickListener(this);
		linearLayout.addView(button);
	}

	@Override
	public final void onClick(View view) {
		activity.consentMode = (Integer) view.getTag();
		activity.saveConsentRecord(((Button) view).getText().toString());
		activity.saveSettings();
		activity.rootLayout.removeView(activity.consentView);
		activity.consentView = null;
		// Loading starts here because the startup timer skipped it while the mode was 0; it comes
		// before run(), so loading begins before the ads are set up.
		activity.startLoading();
		run();
	}
}
