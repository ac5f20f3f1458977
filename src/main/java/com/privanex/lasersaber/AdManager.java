package com.privanex.lasersaber;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The app's own ads: home_ads.txt and <name>.png from adBaseUrl, shown full screen on the
 * home-ads scene between scenes, or on leaving as the exit ad.
 */
final class AdManager {

	/** Base address of the list and the images; it must end with a slash. A run or test sets the property. */
	static String adBaseUrl = System.getProperty("lasersaber.homeAdsBase", "https://games.example/ads/");

	final MainActivity activity;
	boolean adLoaded = false;	// an ad is on the layer and not shown yet
	boolean adReady = false;	// set by the loader once the new sprite is in place
	boolean adListLoaded = false;
	ArrayList<String> adList = new ArrayList<String>();	// each name as often as its count
	String adImageName, adPackageId, packageId, adUrl;
	InputStream adStream;
	Bitmap adBitmap;
	AdBitmapTextureSource bitmapSource;
	BitmapTextureAtlas textureAtlas;
	ITextureRegion textureRegion;
	AdSprite adSprite;
	Scene adLayer;
	private AdFetchThread fetchThread;

	AdManager(MainActivity activity) {
		this.activity = activity;
		adLayer = new Scene();
		adLayer.setBackground(new Background(0, 0, 0));
		// Placeholder until the first image arrives: the loader detaches and disposes it.
		adSprite = new AdSprite(null, 0, 0, MainActivity.cameraWidth, MainActivity.cameraHeight, activity.blockRegion, activity.vertexBufferManager);
		adLayer.attachChild(adSprite);
		adSprite.setZIndex(21);
		// The tap area over the whole ad, invisible above the image.
		HomeAdSprite homeAd = new HomeAdSprite(this, 0, 0, MainActivity.cameraWidth, MainActivity.cameraHeight, activity.blockRegion, activity.vertexBufferManager, activity);
		homeAd.setAlpha(0);
		homeAd.setZIndex(22);
		adLayer.attachChild(homeAd);
		adLayer.registerTouchArea(homeAd);
		// Top right, with the back button's image.
		CloseButtonSprite closeButton = new CloseButtonSprite(this, MainActivity.cameraWidth - 70, 10, 60, 60, activity.backButtonRegion, activity.vertexBufferManager, activity);
		closeButton.setZIndex(23);
		adLayer.attachChild(closeButton);
		adLayer.registerTouchArea(closeButton);
		adLayer.sortChildren();
	}

	final boolean isLoading() {
		return fetchThread != null && fetchThread.isAlive();
	}

	final void loadAd() {
		if (!isLoading()) {
			fetchThread = new AdFetchThread(this);
			fetchThread.start();
		}
	}

	/**
	 * Picks a name from the weighted list and loads its image. A name is also the ad's package id,
	 * which the store link opens.
	 */
	final void showAdFromList() {
		adImageName = adList.get(activity.random.nextInt(adList.size()));
		adPackageId = adImageName;
		new UiPollThread(this).start();
	}

	/** adLoaded follows adReady; with reset, the slid sprite goes back to 0,0. */
	final void refreshAdView(boolean reset) {
		if (reset) {
			adSprite.setPosition(0, 0);
		}
		adLoaded = adReady;
	}

	final void showAd() {
		activity.mEngine.setScene(adLayer);
		activity.currentSceneName = "homeAdsScene";
		activity.showStartMenu();
	}

	/** gameSceneName names what follows an ad; after the exit ad it is leaving (finishAdSlide). */
	final void showOnExit() {
		activity.gameSceneName = "promoScene";
		activity.mEngine.setScene(adLayer);
		activity.currentSceneName = "promoScene";
		activity.showStartMenu();
	}

	final void dismissAd() {
		adSprite.registerEntityModifier(new AdSlideModifier(this, 0.5f, 0, -MainActivity.cameraWidth, 0, 0, activity.easeCubicOut, activity));
	}

	/** Runs after the target scene shows: the ad is used, so a new one loads, or the app ends. */
	final void finishAdSlide() {
		adReady = false;
		refreshAdView(true);
		if (activity.gameSceneName.equals("promoScene")) {
			new ExitThread(this).start();
		} else {
			loadAd();
		}
	}
}
