/*
 * Robolectric tests of the home ads, with a local HTTP file server serving the ad list and the
 * images. AdManager fetches the list, picks a package from it and loads that package's image as a
 * full-screen sprite. Most tests remove AdMob and Unity so that the slot after PLAY goes to the
 * home ad. They then check showing, closing, clicking and the exit ad. The server and the static
 * base URL are set for each test and restored after it.
 */
package com.privanex.lasersaber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.SimpleFileServer;
import com.sun.net.httpserver.SimpleFileServer.OutputLevel;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The home ads against the stand-in server (stubs/homeads) on a free local port. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {

	/**
	 * Package ids expected in the list served from stubs/homeads.
	 */
	static final String RED = "com.example.redsaber", BLUE = "com.example.bluesaber";
	HttpServer server;

	void serve(Path dir) {
		// Port 0 lets the system pick a free port on the loopback address, which is read back to
		// build the base URL.
		server = SimpleFileServer.createFileServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), dir.toAbsolutePath(), OutputLevel.NONE);
		server.start();
		AdManager.adBaseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stop() {
		server.stop(0);
		// adBaseUrl is static, so it goes back to the configured system property before the next
		// test.
		AdManager.adBaseUrl = System.getProperty("lasersaber.homeAdsBase");
	}

	/** Started with the stand-in's ad loaded; AdMob and Unity not ready, so the slot falls to the home ad. */
	MainActivity loaded() throws Exception {
		serve(Path.of("stubs/homeads"));
		MainActivity a = App.started(1);
		App.until(() -> a.homeAds.adLoaded);
		return onlyHomeAds(a);
	}

	static MainActivity onlyHomeAds(MainActivity a) throws Exception {
		// The AdMob interstitial field is private, so reflection clears it; with no Unity
		// placement either, neither source can fill the slot.
		var admob = MainActivity.class.getDeclaredField("interstitialAd");
		admob.setAccessible(true);
		admob.set(a, null);
		a.placementContent = null;
		return a;
	}

	/** PLAY on the start menu: maybeShowAd, the loading scene, then the level select and the ad slot. */
	static void play(MainActivity a) {
		// The wait ends only when the home ad layer is the engine's scene.
		App.tap(a, 240, 335);
		App.until(() -> "homeAdsScene".equals(a.currentSceneName));
		assertSame(a.homeAds.adLayer, a.mEngine.getScene());
	}

	@Test
	public void loadsAWeightedPickFromTheListAsTheFullScreenAd() throws Exception {
		MainActivity a = loaded();
		AdManager m = a.homeAds;
		// The list repeats a name once per count, so a pick from it favours the first package two
		// to one.
		assertEquals(List.of(RED, RED, BLUE), m.adList);
		assertTrue(m.adList.contains(m.packageId));
		assertEquals(AdManager.adBaseUrl + m.packageId + ".png", m.adUrl);
		assertSame(m.textureRegion, m.adSprite.getTextureRegion());
		// The texture region is 64 wide, while the sprite spans the full camera width.
		assertEquals(64, m.textureRegion.getWidth(), 0);
		assertSame(m.adLayer, m.adSprite.getParent());
		assertEquals(MainActivity.cameraWidth, m.adSprite.getWidth(), 0);
		// Loading alone does not show the ad, so the start menu stays.
		assertSame(a.startMenuScene, a.mEngine.getScene());
	}

	@Test
	public void aBadCountSkipsItsNameAndAMissingImageLoadsNoAd() throws Exception {
		Path dir = Files.createTempDirectory("homeads");
		// Traced: "a" has the bad count "x" and is skipped, "b 2" adds b twice, and the trailing
		// "c" has no count and adds nothing, giving [b, b].
		Files.writeString(dir.resolve("home_ads.txt"), "a x b 2 c");
		serve(dir);
		AdManager m = App.started(1).homeAds;
		App.until(() -> m.adListLoaded);
		App.run(1000);
		assertEquals(List.of("b", "b"), m.adList);
		assertEquals(AdManager.adBaseUrl + "b.png", m.adUrl);
		// No b.png is served, so no ad loads even though the URL is set.
		assertFalse(m.adLoaded);
	}

	@Test
	public void offlineNothingIsFetchedAndTheSlotStillLeadsOn() throws Exception {
		// With no active network the list is never fetched and no URL is chosen.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		serve(Path.of("stubs/homeads"));
		MainActivity a = App.started(1);
		AdManager m = a.homeAds;
		App.run(1500);
		onlyHomeAds(a);
		assertFalse(a.isNetworkAvailable());
		assertFalse(m.adListLoaded);
		assertNull(m.adUrl);
		// With no ad available anywhere, PLAY still reaches the level select.
		App.tap(a, 240, 335);
		App.until(() -> "optionsScene".equals(a.currentSceneName));
		App.run(500);
		assertSame(a.levelSelectScene, a.mEngine.getScene());
		assertFalse(m.adLoaded);
	}

	@Test
	public void theSlotShowsTheHomeAdWhoseCloseButtonSlidesItAwayAndANewOneLoads() throws Exception {
		MainActivity a = loaded();
		AdManager m = a.homeAds;
		play(a);
		// An image arriving while the ad shows does not replace it.
		AdSprite shown = m.adSprite;
		String packageId = m.packageId;
		// Clearing the bitmap and loading again makes a fresh image arrive while the ad is on
		// screen.
		m.adBitmap = null;
		m.loadAd();
		App.until(() -> m.adBitmap != null);
		App.run(300);
		assertSame(shown, m.adSprite);
		assertEquals(packageId, m.packageId);
		// The close button at the top right slides the sprite off to the left. It is back at x 0
		// once the level select shows, and a new ad then loads into a new sprite.
		App.tap(a, MainActivity.cameraWidth - 40, 40);
		App.run(200);
		assertTrue(m.adSprite.getX() < 0);
		App.until(() -> "optionsScene".equals(a.currentSceneName));
		assertSame(a.levelSelectScene, a.mEngine.getScene());
		assertEquals(0, m.adSprite.getX(), 0);
		App.until(() -> m.adLoaded);
		assertNotSame(shown, m.adSprite);
	}

	@Test
	public void aTapOnTheAdOpensItsStorePageWhenAStoreCanAndClosesTheAd() throws Exception {
		MainActivity a = loaded();
		AdManager m = a.homeAds;
		play(a);
		App.tap(a, 240, 600);
		// No activity handles the market scheme yet, so the tap opens nothing and logs no click,
		// but it still closes the ad.
		assertNull(shadowOf(a).getNextStartedActivity());
		App.until(() -> "optionsScene".equals(a.currentSceneName));
		assertTrue(ShadowLog.getLogsForTag("Firebase").stream().noneMatch(l -> l.msg.contains("home_ad")));
		ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
		IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
		market.addDataScheme("market");
		// Registering a store activity with a VIEW filter for the market scheme lets the next tap
		// resolve.
		shadowOf(a.getPackageManager()).addActivityIfNotPresent(store);
		shadowOf(a.getPackageManager()).addIntentFilterForActivity(store, market);
		App.until(() -> m.adLoaded);
		a.onBackPressed();
		// Resetting the last ad time makes the next PLAY due for an ad again.
		a.lastAdTime = 0;
		play(a);
		App.tap(a, 240, 600);
		Intent opened = shadowOf(a).getNextStartedActivity();
		// The store link names the picked package and carries a URL-encoded referrer.
		assertEquals("market://details?id=" + m.packageId + "&referrer=utm_source%3Dapps%26utm_term%3Dlaser_saber%26utm_campaign%3Dhome", opened.getDataString());
		assertTrue(ShadowLog.getLogsForTag("Firebase").stream().anyMatch(l -> l.msg.contains("event home_ad_clicked")));
		App.until(() -> "optionsScene".equals(a.currentSceneName));
	}

	@Test
	public void backOnTheStartMenuShowsTheExitAdWhoseCloseEndsTheApp() throws Exception {
		MainActivity a = loaded();
		// Back on the start menu with a home ad loaded shows it as promoScene, and its close
		// finishes the activity.
		a.onBackPressed();
		assertEquals("promoScene", a.currentSceneName);
		assertSame(a.homeAds.adLayer, a.mEngine.getScene());
		assertFalse(a.isFinishing());
		App.tap(a, MainActivity.cameraWidth - 40, 40);
		App.until(a::isFinishing);
	}
}
