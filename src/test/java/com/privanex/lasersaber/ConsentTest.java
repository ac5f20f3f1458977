/*
 * Robolectric tests of the consent form, the info dialog and saved settings. Dialog contents come
 * from the latest AlertDialog's custom view, whose first child holds one TextView per line.
 * Helpers join those lines, find a line by its text, condense the AdMob load logs and read a
 * toggle's red colour. Each test drives MainActivity through App taps or direct calls. It then
 * checks both the fields in memory and the SharedPreferences the activity writes.
 */
package com.privanex.lasersaber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

	/**
	 * Taps PLAY, then the first saber on the level select, and waits for each scene by name.
	 */
	private static void toGame(MainActivity a) {
		App.tap(a, 240, 370);	// PLAY
		App.until(() -> "optionsScene".equals(a.currentSceneName));
		App.tap(a, 120, 290);	// the first saber
		App.until(() -> "gameScene".equals(a.currentSceneName));
	}

	/** The info dialog's lines, joined. */
	private static String texts() {
		// Each line is followed by '|', so words from two adjacent lines are not read as one
		// phrase.
		ViewGroup list = (ViewGroup) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) s.append(((TextView) list.getChildAt(i)).getText()).append('|');
		return s.toString();
	}

	private static View link(String text) {
		ViewGroup list = (ViewGroup) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
		// Lines are compared trimmed, so a padded label still matches, and the first match is
		// returned.
		for (int i = 0; ; i++) if (((TextView) list.getChildAt(i)).getText().toString().trim().equals(text)) return list.getChildAt(i);
	}

	/** The AdMob loads since the log was cleared, "npa" where non-personalised. */
	private static String loads() {
		// Each load message is cut before " req" and tagged " npa" only when it carries both npa=1
		// and rdp=1. A personalised interstitial load thus reads "interstitial load".
		return ShadowLog.getLogsForTag("AdMob").stream().filter(l -> l.msg.contains(" load "))
				.map(l -> l.msg.substring(0, l.msg.indexOf(" req")) + (l.msg.contains("npa=1") && l.msg.contains("rdp=1") ? " npa" : "")).toList().toString();
	}

	private static float red(BaseSaberScene s, Class<?> type) {
		// Returns the red component of the scene's first child of the given type, which is how a
		// toggle's colour is read.
		for (int i = 0; ; i++) if (type.isInstance(s.getChildByIndex(i))) return ((org.andengine.entity.Entity) s.getChildByIndex(i)).getRed();
	}

	@Test
	public void settingsAreSavedOnDestroyAndRestoredAtTheNextStart() {
		// The stored values the test never touches check that saving on destroy keeps them, not
		// only the toggles.
		App.prefs().edit().putBoolean("soundEnabled", false).putBoolean("feedbackShown", true).putInt("alertShowen", 3).putInt("consentMode", 2).commit();
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = c.get();
		App.until(() -> "startScene".equals(a.currentSceneName));
		toGame(a);
		App.tap(a, 450, 770);	// theme
		App.tap(a, 30, 650);	// flash
		App.tap(a, 30, 710);	// vibration
		blackWithFlashAndVibrationOff(a);
		// Destroying the activity writes the settings, which are read back from the prefs before
		// the relaunch.
		c.pause().stop().destroy();
		SharedPreferences p = App.prefs();
		assertEquals(1, p.getInt("backgroundMode", 0));
		assertFalse(p.getBoolean("flashEnabled", true) || p.getBoolean("vibrationEnabled", true) || p.getBoolean("soundEnabled", true));
		assertTrue(p.getBoolean("feedbackShown", false));
		assertEquals(3, p.getInt("alertShowen", 0));
		assertEquals(2, p.getInt("consentMode", 0));
		// started writes consentMode 2 again, so the other restored values come only from what
		// destroy saved.
		MainActivity b = App.started(2);
		assertEquals(1, b.backgroundMode);
		assertFalse(b.flashEnabled || b.vibrationEnabled);
		assertTrue(b.feedbackShown);
		assertEquals(3, b.alertShownCount);
		blackWithFlashAndVibrationOff(b);
	}

	private static void blackWithFlashAndVibrationOff(MainActivity a) {
		// Every game scene, not only the one shown, must get the same colours: a black background,
		// 0.2 red on the theme button and 0.5 red on the flash and vibration buttons.
		for (BaseSaberScene s : a.gameScenes) {
			assertEquals(0, s.getBackground().getRed(), 0);
			assertEquals(.2f, red(s, ThemeToggleSprite.class), 0);
			assertEquals(.5f, red(s, FlashToggleSprite.class), 0);
			assertEquals(.5f, red(s, VibrationToggleSprite.class), 0);
		}
	}

	@Test
	public void underAgeChoiceIsStoredWithItsRecordAndLoadingGoesOn() {
		MainActivity a = App.launch();
		App.until(() -> a.consentView != null);
		View v = a.consentView;
		// The form's first line holds both the consent text and the you_will_still string.
		String form = ((TextView) ((ViewGroup) ((ViewGroup) v).getChildAt(0)).getChildAt(0)).getText().toString();
		assertTrue(form.contains(a.getString(R.string.consent_text)) && form.contains(a.getString(R.string.you_will_still)));
		// The time is taken before the choice, so the stored date matches the day of the click.
		Calendar now = Calendar.getInstance();
		App.choose(a, 1);
		// Choice 1 stores mode 3.
		assertEquals(3, a.consentMode);
		assertEquals(3, App.prefs().getInt("consentMode", 0));
		String r = App.prefs().getString("consentResult", "");
		assertTrue(r.startsWith("Consent_text: " + a.getString(R.string.consent_text)));
		// Calendar months count from 0, hence the +1. Day and month are not padded, so day 5 of
		// month 0 gives "5.1." followed by the year.
		String date = now.get(Calendar.DAY_OF_MONTH) + "." + (now.get(Calendar.MONTH) + 1) + "." + now.get(Calendar.YEAR);
		assertTrue(r, r.matches(".* Chosen_option: " + a.getString(R.string.if_you_are_under) + " Date_of_choice_dd.mm.yyyy: " + date + " Time_of_choice: \\d+:\\d+:\\d+"));
		// The form is dropped from the activity and detached from its parent.
		assertNull(a.consentView);
		assertNull(v.getParent());
		App.until(() -> "startScene".equals(a.currentSceneName));
		// Mode 3: non-personalised ads, neither consent link.
		a.runOnUiThread(a::showConsentDialog);
		String t = texts();
		assertTrue(t.contains("Ads status: non-personalized") && !t.contains("Consent"));
	}

	@Test
	public void infoButtonOpensTheDialogAndWithdrawSwitchesToNonPersonalisedAds() {
		// Mode 1 shows the Withdraw link and not Give Consent.
		MainActivity a = App.started(1);
		toGame(a);
		App.tap(a, 30, 770);	// info
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		String t = texts();
		assertTrue(t.contains("Ads status: personalized") && t.contains("Withdraw Consent") && !t.contains("Give Consent"));
		assertTrue(t.contains("Privacy Policy") && t.contains("EULA"));
		Scene game = a.mEngine.getScene();
		// Back while the dialog shows leaves the game scene on screen and the scene name at
		// alertDialogScene.
		a.onBackPressed();
		assertSame(game, a.mEngine.getScene());
		assertEquals("alertDialogScene", a.currentSceneName);
		// Clearing the log lets loads() see only the requests the withdrawal makes.
		ShadowLog.clear();
		link("Withdraw Consent").performClick();
		App.run(100);
		assertEquals(2, a.consentMode);
		assertEquals(2, App.prefs().getInt("consentMode", 0));
		assertTrue(App.prefs().getString("consentResult", "").contains("Chosen_option: " + a.getString(R.string.if_you_dont_want) + " Date"));
		// Withdrawing reloads both the interstitial and the banner as non-personalised. The dialog
		// then closes and the game scene name returns.
		assertEquals("[interstitial load npa, banner load npa]", loads());
		assertFalse(d.isShowing());
		assertEquals("gameScene", a.currentSceneName);
	}

	@Test
	public void giveConsentThePageLinksAndOkInModeTwo() {
		MainActivity a = App.started(2);
		a.runOnUiThread(a::showConsentDialog);
		String t = texts();
		assertTrue(t.contains("Ads status: non-personalized") && t.contains("Give Consent") && !t.contains("Withdraw"));
		// The banner is hidden while the dialog is up.
		assertEquals(View.INVISIBLE, a.bannerAd.getVisibility());
		ShadowActivity s = shadowOf(a);
		// Each page link starts a VIEW intent for its URL and waits for a result under request
		// code 672491.
		for (String[] page : new String[][] {{"Privacy Policy", a.getString(R.string.privacy_policy_url)}, {"EULA", a.getString(R.string.eula_url)}}) {
			link(page[0]).performClick();
			ShadowActivity.IntentForResult r = s.getNextStartedActivityForResult();
			assertEquals(Intent.ACTION_VIEW, r.intent.getAction());
			assertEquals(page[1], r.intent.getDataString());
			assertEquals(672491, r.requestCode);
		}
		// A result with another request code leaves the dialog scene in place. The page's own
		// code, even when cancelled, returns to the start menu and shows the banner again.
		a.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals("alertDialogScene", a.currentSceneName);
		a.onActivityResult(672491, Activity.RESULT_CANCELED, null);
		assertEquals("startScene", a.currentSceneName);
		assertEquals(View.VISIBLE, a.bannerAd.getVisibility());
		ShadowLog.clear();
		link("Give Consent").performClick();
		App.run(100);
		assertEquals(1, App.prefs().getInt("consentMode", 0));
		assertTrue(App.prefs().getString("consentResult", "").contains("Chosen_option: I accept Date"));
		assertEquals("[interstitial load, banner load]", loads());
		a.runOnUiThread(a::showConsentDialog);
		assertTrue(texts().contains("Ads status: personalized"));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The OK button closes the dialog and returns to the start menu.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		App.run(100);
		assertFalse(d.isShowing());
		assertEquals("startScene", a.currentSceneName);
	}
}
