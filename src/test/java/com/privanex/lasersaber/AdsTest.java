/*
 * Robolectric tests of when each ad source may show and what the consent choice sends to it. Each
 * test starts MainActivity through App with a stored consent mode, or none, and taps through the
 * menus. It then reads the SDKs' logged calls by tag, the last request's extras and the committed
 * Unity metadata. Two tests make AdMob return no fill through a static flag, which the After
 * method clears. With Unity unavailable, a loaded home ad takes the slot ahead of AppBrain.
 */
package com.privanex.lasersaber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.metadata.MetaData;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * InterstitialAd.noFill is static and would outlive a test, so it is put back to false after
	 * every one.
	 */
	@After
	public void fill() {
		InterstitialAd.noFill = false;
	}

	/**
	 * Messages logged under a tag, in logging order, so indexOf and the last element show the
	 * order of calls.
	 */
	private static List<String> log(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).toList();
	}

	/**
	 * After PLAY, waits for the level select and then 100 ms more, so an ad shown on arrival is
	 * already logged.
	 */
	private static void play(MainActivity a) {
		App.tap(a, 240, 370);	// PLAY on the start menu
		App.until(() -> "optionsScene".equals(a.currentSceneName));
		App.run(100);
	}

	@Test
	public void anAdAtMostEvery15sThroughTheLoadingSceneAndTheBannerOnMenusOnly() {
		MetaData.committed.clear();
		MainActivity a = App.started(1);
		App.run(100);
		// Stripping the Bundle wrapper compares the whole extras map, so personalised consent
		// sends the content rating and nothing else.
		assertEquals("{max_ad_content_rating=G}", AdRequest.last.getNetworkExtras().toString().replace("Bundle[", "").replace("]", ""));
		assertEquals(true, MetaData.committed.get("gdpr.consent"));
		assertEquals(true, MetaData.committed.get("privacy.consent"));
		assertNotNull(a.placementContent);
		// The Unity banner, asked for before Unity was ready, is loaded once it is.
		List<String> unity = log("UnityAds");
		// indexOf gives -1 when a message is absent, so this holds only if the banner load is
		// logged after Unity's initialisation.
		assertTrue(unity.indexOf("banner load banner") > unity.indexOf("initialize game 0000000 test mode false"));
		assertEquals(View.VISIBLE, a.bannerAd.getVisibility());
		ShadowLog.clear();
		App.tap(a, 240, 370);	// PLAY: the first ad is due
		App.until(() -> "loadingInGameScene".equals(a.currentSceneName));
		assertSame(a.loadingScene, a.mEngine.getScene());
		// Set as the loading scene starts, and kept to check that a PLAY within the interval
		// leaves it alone.
		long shown = a.lastAdTime;
		assertTrue(shown > 0);
		App.run(100);
		// After 100 ms the progress bar has not reached full width, so the loading scene lasts
		// longer than one step.
		assertTrue(a.loadingScene.progressBar.getScaleX() < 1);
		App.until(() -> "optionsScene".equals(a.currentSceneName));
		assertSame(a.levelSelectScene, a.mEngine.getScene());
		App.run(100);
		// AdMob first though Unity is ready; its close loads the next.
		List<String> admob = log("AdMob");
		// A load as the last AdMob entry shows the interstitial was reloaded after its show.
		assertTrue(admob.get(admob.size() - 1).startsWith("interstitial load") && admob.contains("interstitial show"));
		assertFalse(log("UnityAds").contains("show video"));
		assertEquals(View.VISIBLE, a.bannerAd.getVisibility());
		App.tap(a, 40, 770);	// back to the start menu
		App.tap(a, 240, 370);	// within 15 s: the level select at once
		assertEquals("optionsScene", a.currentSceneName);
		assertEquals(shown, a.lastAdTime);
		// Moving the last ad time back by one full interval makes the next tap due for an ad
		// without waiting.
		a.lastAdTime -= a.adIntervalMillis;
		App.tap(a, 120, 290);	// a saber, with an ad due again
		App.until(() -> "loadingInGameScene".equals(a.currentSceneName));
		// The banner is hidden from the loading scene on and stays hidden in the game scene.
		assertEquals(View.INVISIBLE, a.bannerAd.getVisibility());
		App.until(() -> "gameScene".equals(a.currentSceneName));
		App.run(100);
		assertSame(a.gameScenes[0], a.mEngine.getScene());
		// Two AdMob shows in all, one for each PLAY that was due.
		assertEquals(2, log("AdMob").stream().filter("interstitial show"::equals).count());
		assertEquals(View.INVISIBLE, a.bannerAd.getVisibility());
	}

	@Test
	public void theFirstReadySourceShowsAfterTheTarget() {
		InterstitialAd.noFill = true;
		MainActivity a = App.started(2);
		ShadowLog.clear();
		// With AdMob unfilled, Unity's ready video takes the slot after PLAY.
		play(a);
		assertTrue(log("UnityAds").contains("show video"));
		assertFalse(log("AdMob").contains("interstitial show"));
		App.tap(a, 40, 770);
		a.placementContent = null;	// Unity not ready: AppBrain, with no home ad loaded
		a.lastAdTime = 0;
		play(a);
		assertTrue(log("AppBrain").contains("interstitial show"));
		// Marking a home ad loaded makes it take the slot in place of AppBrain, whose show count
		// stays at one.
		a.homeAds.adLoaded = true;
		a.lastAdTime = 0;
		App.tap(a, 120, 290);
		App.until(() -> "homeAdsScene".equals(a.currentSceneName));
		assertSame(a.homeAds.adLayer, a.mEngine.getScene());
		assertEquals(1, log("AppBrain").stream().filter("interstitial show"::equals).count());
	}

	@Test
	public void underTheAgeOfConsentRequestsAreTaggedAndUnityStaysOut() {
		InterstitialAd.noFill = true;
		MetaData.committed.clear();
		MainActivity a = App.started(3);
		// Under the age of consent the request carries the non-personalised, restricted-processing
		// and under-age tags. No Unity metadata is committed and Unity is never initialised, while
		// AppBrain stays enabled.
		Bundle x = AdRequest.last.getNetworkExtras();
		assertEquals("G", x.getString("max_ad_content_rating"));
		assertEquals("1", x.getString("npa"));
		assertEquals(1, x.getInt("rdp"));
		assertTrue(x.getBoolean("tag_for_under_age_of_consent"));
		assertTrue(MetaData.committed.isEmpty());
		assertTrue(log("UnityAds").isEmpty());
		assertNull(a.placementContent);
		assertTrue(a.appBrainEnabled);
		// No source may show here; the target shows all the same.
		play(a);
		assertSame(a.levelSelectScene, a.mEngine.getScene());
		assertFalse(log("AdMob").contains("interstitial show") || log("AppBrain").contains("interstitial show") || log("UnityAds").contains("show video"));
	}

	@Test
	public void nothingIsRequestedBeforeConsentAndTheChoiceSetsTheAdsUp() {
		MetaData.committed.clear();
		// A fresh launch with no stored choice stops at the consent form, before any banner exists
		// or any SDK logs a call.
		MainActivity a = App.launch();
		App.until(() -> a.consentView != null);
		assertNull(a.bannerAd);
		assertTrue(log("AdMob").isEmpty() && log("AppBrain").isEmpty() && log("UnityAds").isEmpty());
		// Choice 2 sets up every source at once. The banner is created hidden at the top centre,
		// requests are non-personalised without the under-age tag, and Unity gets consent false.
		App.choose(a, 2);
		assertEquals(2, a.consentMode);
		assertEquals(View.INVISIBLE, a.bannerAd.getVisibility());
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) a.bannerAd.getLayoutParams()).gravity);
		Bundle x = AdRequest.last.getNetworkExtras();
		assertEquals("G", x.getString("max_ad_content_rating"));
		assertEquals("1", x.getString("npa"));
		assertEquals(1, x.getInt("rdp"));
		assertFalse(x.containsKey("tag_for_under_age_of_consent"));
		assertEquals(false, MetaData.committed.get("gdpr.consent"));
		assertEquals(false, MetaData.committed.get("privacy.consent"));
		App.until(() -> "startScene".equals(a.currentSceneName));
		App.run(100);
		// Once the start menu shows, the banner turns visible and both Unity and AppBrain are
		// ready.
		assertEquals(View.VISIBLE, a.bannerAd.getVisibility());
		assertNotNull(a.placementContent);
		assertTrue(log("AppBrain").contains("init com.privanex.lasersaber") && a.appBrainEnabled);
	}

	@Test
	public void trackEventReachesFirebaseAndGoogleAnalytics() {
		MainActivity a = App.launch();
		App.until(() -> a.firebaseAnalytics != null);
		// For Firebase the name and value are lowercased, with spaces turned to underscores. The
		// Google Analytics hit keeps them as given, under the category Laser saber.
		a.trackEvent("Home ad clicked", "Some Game");
		assertEquals("home_ad_clicked", a.firebaseAnalytics.lastEventName);
		assertEquals("some_game", a.firebaseAnalytics.lastEventParams.getString("value"));
		Map<String, String> hit = ((MyApplication) a.getApplication()).getTracker(TrackerName.APP_TRACKER).lastHit;
		assertEquals("Laser saber", hit.get("&ec"));
		assertEquals("Home ad clicked", hit.get("&ea"));
		assertEquals("Some Game", hit.get("&el"));
	}
}
