/*
 * Runs a portrait laser-saber toy on AndEngine: the engine callbacks show an intro scene, then
 * background threads load textures, fonts, sounds and scenes before the code switches between a
 * start menu, a level-select scene and four game scenes. Accelerometer events turn sharp movements
 * into swings on the current game scene. The camera flash is switched through CameraManager on API
 * 24 and up, or through the legacy Camera opened in onResume below API 23. Settings and a consent
 * mode are kept in SharedPreferences, and consentMode decides which AdMob, Unity and AppBrain
 * requests are built and which ad sources may show. The fields shared by these paths are
 * currentSceneName, currentGameSceneIndex, paused and consentMode.
 */
package com.privanex.lasersaber;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.appbrain.InterstitialBuilder;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * The activity is its own SensorEventListener: registerSensors and onResume register it for the
 * accelerometer, and onPause unregisters it.
 */
public class MainActivity extends BaseGameActivity implements SensorEventListener {
	/**
	 * The logical camera is 480 by 800 units, and onCreateEngineOptions builds the engine camera
	 * from these two values.
	 */
	static int cameraWidth = 480;
	static int cameraHeight = 800;
	/**
	 * loadTextures fills these regions; they stay null until then, and also if an earlier load in
	 * the same try block throws.
	 */
	public ITextureRegion	flashRegion,	blockRegion,	lineTextureRegion,	toggleTextureRegion,	introBackgroundRegion,	buttonRegion,	infoRegion,	vibrationRegion,	backButtonRegion,	textureRegionL,	textureRegionM;
	public ITextureRegion	textureRegionN,	textureRegionO,	textureRegionP,	textureRegionQ,	textureRegionR,	textureRegionT,	textureRegionS,	textureRegionU,	textureRegionV,	textureRegionW;
	public ITextureRegion	airhornRegion,	schoolBellRegion,	sirenRegion;
    /**
     * The laser tiles are cut as 8 columns in 1 row and the weapon tiles as a 2 by 2 grid, both in
     * loadTextures.
     */
    ITiledTextureRegion animatedLaserTiles, animatedWeaponTiles;
    VertexBufferObjectManager vertexBufferManager;
    IFont largeFont, smallFont;
    Sound soundEmpty11, soundEmpty22, soundEmpty33, soundStart, soundStop, soundSpark;
    AdView bannerAd;
	FrameLayout rootLayout;
	org.andengine.engine.camera.Camera gameCamera;
	/**
	 * The array is created with gameSceneCount slots in initScenes. onPause, onBackPressed and
	 * onSensorChanged index it inside try blocks, so a call that arrives before initScenes ends in
	 * their catch.
	 */
	BaseSaberScene [] gameScenes;
	/**
	 * This count must match the slots filled in initScenes; a larger value leaves null entries.
	 */
	int gameSceneCount = 4;	//кол-во игровых сцен в игре
	/**
	 * Must stay within 0 to gameSceneCount - 1, because every read indexes gameScenes with it
	 * directly.
	 */
	int currentGameSceneIndex = 0;
	ParticleManager particleManager;
    StartMenuScene startMenuScene;
    Random random = new Random();
    /**
     * Stored and read under the key "soundEnabled" by saveSettings and loadSettings.
     */
    private boolean soundEnabled = true;	//Звуки включены-выключены
    private SharedPreferences preferences;
    /**
     * Persisted under the key "alertShowen", spelled the same way in both saveSettings and
     * loadSettings.
     */
    int alertShownCount = 0;	//Кол-во показов предупреждений пользователю
    boolean feedbackShown = false;
    LevelSelectScene levelSelectScene;
    LoadingScene loadingScene;
	private BuildableBitmapTextureAtlas laserAtlas, weaponAtlas;
	private IntroScene introScene;
	private ITextureRegion animatedLaserRegion;
	private ITextureRegion animatedWeaponRegion;
	private EngineOptions engineOptions;
	AdManager homeAds;
	PauseScene pauseScene;
	private InterstitialAd interstitialAd;	//AdMob
    //Переменные необходимые для получения результатов выбора пользователя для обеспечения соответствия требованиям GDPR
    int consentMode = 0; //режим согласия на показ рекламы(0-неизвестно, 1-согласен на персонализированную рекламу, 2-неперсонализированная реклама, 3-пользователь не достиг возраста согласия)
    View consentView;
    /**
     * Stays null while consentMode is 0, and in that case applyBannerConsent never calls loadAd.
     */
    private AdRequest bannerRequest; //Для AdMob
    private AdRequest interstitialRequest;	//Для AdMob
    /**
     * showInterstitialAd shows this only when its type is "SHOW_AD" and the Unity "video"
     * placement is ready.
     */
    ShowAdPlacementContent placementContent;
    FirebaseRemoteConfig remoteConfig;
    Music backgroundMusic;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    /**
     * Holds the previous accelerometer reading, which onSensorChanged compares against the next
     * one.
     */
    private float lastSensorX, lastSensorY, lastSensorZ;
    /**
     * Stays false until the first accelerometer event that arrives while a game scene is active;
     * that event only seeds the last readings.
     */
    private boolean sensorInitialized;
    /**
     * Opened in onResume and released in onPause, only below API 23 and only when hasFlash is
     * true; turnFlashOn and turnFlashOff write cameraParameters back into it.
     */
    Camera camera;
    Camera.Parameters cameraParameters;
    private InterstitialBuilder appBrainAd;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Set in onCreateEngineOptions; showConsentDialog uses it as the context for the dialog
     * builder and its text views.
     */
    BaseGameActivity activityRef;
    String packageId = "com.example.illusion";
    private String startSceneName = "startScene";
    private String gameSceneKey = "gameScene";
    private String optionsSceneKey = "optionsScene";
	private IEaseFunction easeBackOut = EaseBackOut.getInstance();
	IEaseFunction easeCubicOut = EaseCubicOut.getInstance();
	private String mainMenuSceneName = "mainMenuScene";
	private String levelSceneName = "levelScene";
	private String resultSceneName = "resultScene";
	private String loadingSceneName = "loadingScene";
	private String promoSceneName = "promoScene";
	/**
	 * Starts as the loading scene name, which no branch of onBackPressed matches, so Back does
	 * nothing until another scene name is set.
	 */
	String currentSceneName = loadingSceneName;
	/**
	 * Set in onPause and cleared in onResume; showInterstitialAd shows nothing while it is true.
	 */
	private boolean paused = false;
	private String appTag = "laser_saber";
	private String bannerAdUnitId = "ca-app-pub-0000000000000000/2222222222";
	float cameraZoom = 160;
	/**
	 * While this is 0, the elapsed time in maybeShowAd equals the current epoch milliseconds,
	 * which is far above adIntervalMillis.
	 */
	long lastAdTime = 0;	//Время последнего показа рекламы
	long adIntervalMillis = 15000;	//Минимальный промежуток между показами рекламы
	private String interstitialAdUnitId = "ca-app-pub-0000000000000000/1111111111";
	/**
	 * maybeShowAd increments this before it tests sessionCount > 1, so with the start value 1 the
	 * first call already sees 2.
	 */
	int sessionCount = 1;	//Счётчик попыток показа рекламы
	/**
	 * Cleared as soon as the AdMob interstitial is shown.
	 */
	boolean interstitialPending = false; //Флаг указывающий на необходимость показа AdMob межстраничного объявления
	/**
	 * Each channel is scaled into 0..1 by parseHexColor; for example, the "60" in orange is 96 /
	 * 255, about 0.376.
	 */
	final Color colorRed = new Color(parseHexColor("ff"), parseHexColor("00"), parseHexColor("00"));       //красный
	final Color colorGreen = new Color(parseHexColor("00"), parseHexColor("ff"), parseHexColor("00"));     //зеленый
	final Color colorBlue = new Color(parseHexColor("00"), parseHexColor("00"), parseHexColor("ff"));      //синий
	final Color colorOrange = new Color(parseHexColor("ff"), parseHexColor("60"), parseHexColor("00"));    //оранжевый
	final Color colorCyan = new Color(parseHexColor("00"), parseHexColor("f0"), parseHexColor("ff"));      //циановый
	final Color colorMagenta = new Color(parseHexColor("ff"), parseHexColor("00"), parseHexColor("ea"));   //пурпурный
	final Color colorAmber = new Color(parseHexColor("ff"), parseHexColor("9c"), parseHexColor("00"));     //янтарный
	boolean vibrationEnabled = true;	//Включена вибрация
	Vibrator vibrator;
	private String loadingInGameSceneName = "loadingInGameScene";
	int colorIndex = 0;
	int tileIndex = 0;
	int backgroundMode = 0;	//Режим фона
	/**
	 * A change of more than 6 on any single axis between two consecutive accelerometer events
	 * counts as a swing; on Android this value is in m/s².
	 */
	private final float shakeThreshold = 6;	//порог изменения ускорения для взмаха
	/**
	 * Filled in onCreateEngineOptions from FEATURE_CAMERA_FLASH; turnFlashOn and turnFlashOff
	 * return at once when it is false.
	 */
	boolean hasFlash = false;
	/**
	 * Only turnFlashOn checks this setting, so turnFlashOff still works when it is off.
	 */
	boolean flashEnabled = true;
	long lastTapTime = 0;
	long tapIntervalMillis = 100;
	boolean torchOn = false;
	/**
	 * showCurrentScene opens the game scene when this equals "gameScene", level select when it
	 * equals "optionsScene", and the start menu for any other value.
	 */
	String gameSceneName = "gameScene";	//сцена, которая будет показана после рекламы
	private String homeAdsSceneName = "homeAdsScene";
	boolean consentDialogShown = false;
	boolean consentUpdated = false;
	private String alertDialogSceneName = "alertDialogScene";
    //Переменные для работы с Unity Ads
	private String unityGameId = "0000000";
	/**
	 * initBanner reads this flag to choose between waiting for Unity and loading the banner.
	 */
	boolean unityBannerReady = false;
	private boolean appBrainLoaded = false;
	boolean particlesShown = false;
	Color greyColor = new Color(parseHexColor("ae"), parseHexColor("ae"), parseHexColor("ae"));
	/**
	 * This rating is put into the extras of every AdMob banner and interstitial request.
	 */
	String maxAdContentRating = "G";
	private String continueSceneName = "continueScene";

	static boolean setConsentDialogShown(MainActivity activity, boolean shown) {
		activity.consentDialogShown = true;
		return true;
	}

	static boolean enableAppBrain(MainActivity activity, boolean enabled) {
		activity.appBrainEnabled = true;
		return true;
	}

	static boolean setAdsAvailable(MainActivity activity, boolean available) {
		activity.adsAvailable = false;
		return false;
	}

	/**
	 * The surface takes the device's width-to-height ratio, and the fixed 480x800 camera is scaled
	 * to fill it; on a 1080x1920 screen the ratio is 0.5625, so the scale is 2.25 horizontally and
	 * 2.4 vertically.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		activityRef = this;
		gameCamera = new org.andengine.engine.camera.Camera(0, 0, cameraWidth, cameraHeight);
		ScreenOrientation screenOrientation = ScreenOrientation.PORTRAIT_FIXED;	//Portrait fixed - портретная ориентация, неподвижная
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float screenRatio = (float)dm.widthPixels/(float)dm.heightPixels;
		RatioResolutionPolicy resolutionPolicy = new RatioResolutionPolicy(screenRatio);
		engineOptions = new EngineOptions(true, screenOrientation, resolutionPolicy, gameCamera);
		// loadTextures creates music through the engine's music manager and sounds through the
		// sound manager, so both audio options are enabled here.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		// This is checked once, before any flash call, and the result is cached in hasFlash.
		hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
		return engineOptions;
	}

	/**
	 * Only the intro background is loaded at this stage. The callback runs even if loading fails, and then
	 * introBackgroundRegion stays null.
	 */
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback onCreateResourcesCallback) {
		try {
			ITexture introTexture = new BitmapTexture(this.getTextureManager(), new IntroImageOpener(this));
			introTexture.load();
			introBackgroundRegion = TextureRegionFactory.extractFromTexture(introTexture);
		} catch (IOException e) {
			Debug.e(e);
		}

		onCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**
	 * The intro scene is the first scene the engine shows; it is kept in a field so that
	 * onPopulateScene and startLoading can call animateLine on it.
	 */
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback onCreateSceneCallback) {
		introScene = new IntroScene(this);
		onCreateSceneCallback.onCreateSceneFinished(introScene);
	}

	/**
	 * consentMode is read here, before the startup timer is chosen. With no recorded choice (0),
	 * the timer fires after 1 second. With any saved choice, the intro line is animated first and
	 * the timer fires after 3 seconds.
	 */
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback onPopulateSceneCallback) {
		preferences = getPreferences(MODE_PRIVATE);
		consentMode = preferences.getInt("consentMode", 0);
		// StartupThread runs on its own thread alongside the engine timer registered below.
		new StartupThread(this).start();
		float interval = 1;
		if(consentMode == 0) {
			interval = 1;
		} else {
			introScene.animateLine();
			interval = 3;
		}
		mEngine.registerUpdateHandler(new TimerHandler(interval, new StartupTimerCallback(this)));
		onPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Loads the resources in four separately caught blocks: bitmaps and fonts, the laser atlas,
	 * the weapon atlas, and audio. An IOException in the first block skips every assignment after
	 * the failing load, including both fonts, while the later blocks still run.
	 */
	public final void loadTextures() {
		try {
			ITexture buttonTexture = new BitmapTexture(this.getTextureManager(), new ButtonImageOpener(this));
			ITexture infoTexture = new BitmapTexture(this.getTextureManager(), new InfoImageOpener(this));
			ITexture vibrationTexture = new BitmapTexture(this.getTextureManager(), new VibrationImageOpener(this));
			ITexture backTexture = new BitmapTexture(this.getTextureManager(), new BackImageOpener(this));
			ITexture textureL = new BitmapTexture(this.getTextureManager(), new TextureRegionLOpener(this));
			ITexture textureM = new BitmapTexture(this.getTextureManager(), new TextureRegionMOpener(this));
			ITexture textureN = new BitmapTexture(this.getTextureManager(), new TextureRegionNOpener(this));
			ITexture textureO = new BitmapTexture(this.getTextureManager(), new TextureRegionOOpener(this));
			ITexture textureP = new BitmapTexture(this.getTextureManager(), new TextureRegionPOpener(this));
			ITexture textureQ = new BitmapTexture(this.getTextureManager(), new TextureRegionQOpener(this));
			ITexture textureR = new BitmapTexture(this.getTextureManager(), new TextureRegionROpener(this));
			ITexture textureS = new BitmapTexture(this.getTextureManager(), new TextureRegionSOpener(this));
			ITexture textureT = new BitmapTexture(this.getTextureManager(), new TextureRegionTOpener(this));
			ITexture textureU = new BitmapTexture(this.getTextureManager(), new TextureRegionUOpener(this));
			ITexture textureV = new BitmapTexture(this.getTextureManager(), new TextureRegionVOpener(this));
			ITexture textureW = new BitmapTexture(this.getTextureManager(), new TextureRegionWOpener(this));
			ITexture airhornTexture = new BitmapTexture(this.getTextureManager(), new AirhornStreamOpener(this));
			ITexture schoolBellTexture = new BitmapTexture(this.getTextureManager(), new SchoolBellImageOpener(this));
			ITexture sirenTexture = new BitmapTexture(this.getTextureManager(), new SirenAssetOpener(this));
			ITexture flashTexture = new BitmapTexture(this.getTextureManager(), new FlashImageOpener(this));
			ITexture blockTexture = new BitmapTexture(this.getTextureManager(), new BlockImageOpener(this));
			ITexture lineTexture = new BitmapTexture(this.getTextureManager(), new LineImageOpener(this));
			ITexture guidesTexture = new BitmapTexture(this.getTextureManager(), new GuidesImageOpener(this));
			buttonTexture.load();
			infoTexture.load();
			vibrationTexture.load();
			backTexture.load();
			textureL.load();
			textureM.load();
			textureN.load();
			textureO.load();
			textureP.load();
			textureQ.load();
			textureR.load();
			textureS.load();
			textureT.load();
			textureU.load();
			textureV.load();
			textureW.load();
			airhornTexture.load();
			schoolBellTexture.load();
			sirenTexture.load();
			flashTexture.load();
			blockTexture.load();
			lineTexture.load();
			guidesTexture.load();
			buttonRegion = TextureRegionFactory.extractFromTexture(buttonTexture);
			infoRegion = TextureRegionFactory.extractFromTexture(infoTexture);
			vibrationRegion = TextureRegionFactory.extractFromTexture(vibrationTexture);
			backButtonRegion = TextureRegionFactory.extractFromTexture(backTexture);
			textureRegionL = TextureRegionFactory.extractFromTexture(textureL);
			textureRegionM = TextureRegionFactory.extractFromTexture(textureM);
			textureRegionN = TextureRegionFactory.extractFromTexture(textureN);
			textureRegionO = TextureRegionFactory.extractFromTexture(textureO);
			textureRegionP = TextureRegionFactory.extractFromTexture(textureP);
			textureRegionQ = TextureRegionFactory.extractFromTexture(textureQ);
			textureRegionR = TextureRegionFactory.extractFromTexture(textureR);
			textureRegionS = TextureRegionFactory.extractFromTexture(textureS);
			textureRegionT = TextureRegionFactory.extractFromTexture(textureT);
			textureRegionU = TextureRegionFactory.extractFromTexture(textureU);
			textureRegionV = TextureRegionFactory.extractFromTexture(textureV);
			textureRegionW = TextureRegionFactory.extractFromTexture(textureW);
			airhornRegion = TextureRegionFactory.extractFromTexture(airhornTexture);
			schoolBellRegion = TextureRegionFactory.extractFromTexture(schoolBellTexture);
			sirenRegion = TextureRegionFactory.extractFromTexture(sirenTexture);
			flashRegion = TextureRegionFactory.extractFromTexture(flashTexture);
			blockRegion = TextureRegionFactory.extractFromTexture(blockTexture);
			lineTextureRegion = TextureRegionFactory.extractFromTexture(lineTexture);
			toggleTextureRegion = TextureRegionFactory.extractFromTexture(guidesTexture);
			// Each font gets its own 1024x1024 atlas. Both fonts use the same TTF, at size 100 for
			// largeFont and size 30 for smallFont.
			BitmapTextureAtlas largeFontAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			largeFont = FontFactory.createFromAsset(this.getFontManager(), largeFontAtlas, this.getAssets(), "gfx/IMPACT.TTF", 100, true, -1);
			largeFont.load();
			BitmapTextureAtlas smallFontAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			smallFont = FontFactory.createFromAsset(this.getFontManager(), smallFontAtlas, this.getAssets(), "gfx/IMPACT.TTF", 30, true, -1);
			smallFont.load();
		} catch (IOException e) {
			Debug.e(e);
		}
		// The laser atlas is 2048x1024; on API 20 and below the smaller "_1024" asset variant is
		// used instead.
		laserAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 2048, 1024, TextureOptions.DEFAULT);
		if(Build.VERSION.SDK_INT <= 20) {
			animatedLaserRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(laserAtlas, this.getAssets(), "gfx/animatedlaser_1024.png");
		} else {
			animatedLaserRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(laserAtlas, this.getAssets(), "gfx/animatedlaser.png");
		}
		try {
			// The builder arguments are border spacing 0, source spacing 1 and source padding 0,
			// so packed images are one pixel apart.
			ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> animatedTextureAtlasBuilder = new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0);
			laserAtlas.build(animatedTextureAtlasBuilder);
			laserAtlas.load();
			if(Build.VERSION.SDK_INT <= 20) {
				animatedLaserTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(laserAtlas, this.getAssets(), "gfx/animatedlaser_1024.png", 8, 1);
			} else {
				// With 8 columns, each animation frame is one eighth of the image width.
				animatedLaserTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(laserAtlas, this.getAssets(), "gfx/animatedlaser.png", 8, 1); //8 столбцов 1 строка
			}
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		weaponAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.DEFAULT);
		animatedWeaponRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(weaponAtlas, this.getAssets(), "gfx/animatedweapons.png");
		try {
			ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> animatedTextureAtlasBuilder = new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0);
			weaponAtlas.build(animatedTextureAtlasBuilder);
			weaponAtlas.load();
			// Splitting the image in a 2 by 2 grid gives four frames, each half the width and half
			// the height.
			animatedWeaponTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(weaponAtlas, this.getAssets(), "gfx/animatedweapons.png", 2, 2); //  2x2 tiles
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			// The background music loops at one tenth of full volume.
			backgroundMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "mfx/work.ogg");
			backgroundMusic.setLooping(true);
			backgroundMusic.setVolume(0.1f);
			soundEmpty11 = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/empty11.ogg");
			soundEmpty22 = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/empty22.ogg");
			soundEmpty33 = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/empty33.ogg");
			soundStart = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/start.ogg");
			soundStop = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/stop.ogg");
			soundSpark = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/spark.ogg");
		}catch (IOException ioe) {
			ioe.printStackTrace();
		}catch (Exception e) {
		}
	}

	/**
	 * Builds every scene and ad helper in one pass. The gameScenes slot order here is the index
	 * order that currentGameSceneIndex selects. homeAds starts loading only when it is idle and
	 * either Unity is initialized or AppBrain is enabled; both branches make the same call.
	 */
	public final void initScenes() {
		startMenuScene = new StartMenuScene(this);
		levelSelectScene = new LevelSelectScene(this);
		gameScenes = new BaseSaberScene[gameSceneCount];	//Инициализируем массив игровых сцен
		gameScenes[0] = new GameScene(this);
		gameScenes[1] = new SaberScene(this);
		gameScenes[2] = new SaberScene2(this);
		gameScenes[3] = new SaberScene3(this);
		loadingScene = new LoadingScene(this);
		homeAds = new AdManager(this);
		pauseScene = new PauseScene(this);
		if (unityInitialized && homeAds != null && !homeAds.adLoaded && !homeAds.isLoading()) {
			homeAds.loadAd();
		} else if (appBrainEnabled && homeAds != null && !homeAds.adLoaded && !homeAds.isLoading()) {
			homeAds.loadAd();
		}
		particleManager = new ParticleManager(this);
		// Particles start here only if pendingFlag was set before the scenes existed.
		if (pendingFlag) {
			particleManager.startParticles();
		}
	}

	/**
	 * commit writes synchronously. Each key here must match the key read in loadSettings.
	 */
	final void saveSettings() {//Сохранение настроечной информации
		preferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor ed = preferences.edit();
		ed.putBoolean("feedbackShown", feedbackShown);
        ed.putBoolean("soundEnabled", soundEnabled);
        ed.putInt("alertShowen", alertShownCount);
		ed.putBoolean("vibrationEnabled", vibrationEnabled);
		ed.putBoolean("flashEnabled", flashEnabled);
		ed.putInt("backgroundMode", backgroundMode);
		ed.putInt("consentMode", consentMode);
		ed.commit();
	}

	/**
	 * When a key is missing, sound, vibration and flash default to on, and the counts and modes
	 * default to 0.
	 */
	final void loadSettings() {//Получение настроечной информации
		preferences = getPreferences(MODE_PRIVATE);	// 0- для текущей Activity
		alertShownCount = preferences.getInt("alertShowen", 0);
		feedbackShown = preferences.getBoolean("feedbackShown", false);
		soundEnabled = preferences.getBoolean("soundEnabled", true);
		vibrationEnabled = preferences.getBoolean("vibrationEnabled", true);
		flashEnabled  = preferences.getBoolean("flashEnabled", true);
		backgroundMode = preferences.getInt("backgroundMode", 0);
		consentMode = preferences.getInt("consentMode", 0);
	}
	boolean adsAvailable = true;

	/**
	 * The sources are tried in a fixed order: AdMob, then the Unity "video" placement, then
	 * homeAds, then AppBrain. Only the first one that is ready is used. Nothing is
	 * shown while the activity is paused, and any exception is swallowed.
	 */
	public final void showInterstitialAd() {
		try {
			if (!paused) {
				if (interstitialAd != null && interstitialAd.isLoaded()) {
					interstitialAd.show();
					interstitialPending = false;
				} else if (UnityMonetization.getPlacementContent("video") != null && UnityMonetization.isReady("video") && placementContent != null && consentMode < 3) {
					if (Build.VERSION.SDK_INT < 19) {
						return;
					}
					if (UnityMonetization.isReady("video") && placementContent.getType().equalsIgnoreCase("SHOW_AD")) {
						placementContent.show(this, new UnityAdShowListener(this));
					}
				} else if (homeAds != null && homeAds.adLoaded) {
					homeAds.showAd();
				} else {
					// After an AppBrain show, homeAds is asked to load if it is idle,
					// so the next call can use it.
					if (appBrainAd != null && consentMode < 3) {
						appBrainAd.show(this);
						if (homeAds != null && !homeAds.adLoaded && !homeAds.isLoading()) {
							homeAds.loadAd();
						}
					}
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * The interstitial is only requested when a consent choice exists (consentMode > 0); with mode
	 * 0 the object exists but nothing is loaded.
	 */
	public final void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(interstitialAdUnitId);
		if(consentMode > 0) {
			applyInterstitialConsent();
		}
		interstitialAd.setAdListener(new InterstitialAdListener(this));
	}

	/**
	 * Builds the request extras from consentMode. For example, mode 2 gives max_ad_content_rating
	 * "G", npa "1" and rdp 1, and mode 3 adds tag_for_under_age_of_consent. Any other mode leaves
	 * interstitialRequest as it was, so with no earlier request nothing loads.
	 */
	public final void applyInterstitialConsent() {
        Bundle extras;
        extras = new Bundle();
        extras.putString("max_ad_content_rating", maxAdContentRating);
		if (consentMode == 1) {
			interstitialRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		} else if (consentMode == 2) {
			extras.putString("npa", "1");
			extras.putInt("rdp", 1);
			interstitialRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		} else if (consentMode == 3) {
			extras.putString("npa", "1");
			extras.putInt("rdp", 1);
			extras.putBoolean("tag_for_under_age_of_consent", true);
			interstitialRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		}
		if(interstitialAd != null && interstitialRequest != null) {
			interstitialAd.loadAd(interstitialRequest);
		}
    }

	/**
	 * If init throws, the exception is swallowed and appBrainAd stays null, so the last fallback
	 * in showInterstitialAd does nothing.
	 */
	public final void initAppBrain() {	//инициализация AppBrain
		try {
			if (Build.VERSION.SDK_INT >= 10) {
				AppBrain.init(this);
				appBrainAd = InterstitialBuilder.create();
				appBrainAd.setListener(new AppBrainAdListener(this));
			}
		} catch (Exception e){
		}
	}

	private boolean unityInitialized = false;
	boolean appBrainEnabled = false;

	/**
	 * Unity is set up only on API 19 and later, and only for consentMode 1 or 2. Both metadata
	 * keys receive the same boolean: true for personalized consent, false for non-personalized.
	 * The last argument to initialize turns test mode off.
	 */
	public final void initUnityAds() {//инициализация Unity Ads
		if (Build.VERSION.SDK_INT >= 19) {
			try {
				if (consentMode > 0 && consentMode < 3) {//3 - пользователь не достиг возраста согласия
					unityInitialized = true;
					MetaData gdprMetaData = new MetaData(this);
					MetaData pipl = new MetaData(this);
					if (consentMode == 1) {
						gdprMetaData.set("gdpr.consent", true);
						pipl.set("privacy.consent", true);
					} else if (consentMode == 2) {
						gdprMetaData.set("gdpr.consent", false);
						pipl.set("privacy.consent", false);
					}
					gdprMetaData.commit();
					pipl.commit();
					UnityMonetization.initialize(this, unityGameId, new UnityInitListener(this), false);
				}
			} catch (Exception e) {
				logDebug(" Init exception " + e.toString());
			}
		}
	}

	/**
	 * Either starts AdShowThread or opens the target scene directly. Example: sessionCount goes
	 * from 1 to 2 and 20000 ms have elapsed, which is at least 15000, so the thread is started
	 * with the current time; after only 5000 ms, showCurrentScene runs at once.
	 */
	final void maybeShowAd() {
		long currentTime = System.currentTimeMillis();
		long timeElapsed = currentTime - lastAdTime;
		sessionCount++;
		if(sessionCount > 1 && timeElapsed >= adIntervalMillis) {
			new AdShowThread(this, currentTime).start();
		} else {
			showCurrentScene();
		}
	}

	boolean pendingFlag = false;
	volatile boolean resourcesLoaded = false;	//set by ResourceLoadingThread, awaited by SceneLoadingThread

	/**
	 * This does nothing until mEngine exists. The level-select and start-menu paths also post
	 * ReturnToMenuRunnable to the UI thread; the game path does not.
	 */
	public final void showCurrentScene() {
		if(mEngine != null) {
			if(gameSceneName.equals(gameSceneKey)) {
				mEngine.setScene(gameScenes[currentGameSceneIndex]);
				currentSceneName = gameSceneKey;
			} else if(gameSceneName.equals(optionsSceneKey)) {
				mEngine.setScene(levelSelectScene);
				currentSceneName = optionsSceneKey;
				returnToMenu();
			} else {
				mEngine.setScene(startMenuScene);
				currentSceneName = startSceneName;
				returnToMenu();
			}
		}
	}

	/**
	 * loadBannerAd appends the start and options names on each call, so repeated calls add
	 * duplicates.
	 */
	protected ArrayList sceneStack = new ArrayList();  //Список имён сцен

	public static void logDebug(String text) {
		Log.d("MYLOG", text);
	}

	/**
	 * The engine's render surface is added into the layout's rlp FrameLayout, so that the game and
	 * the banner added later by loadBannerAd share one container.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		rootLayout = findViewById(R.id.rlp);
		rootLayout.addView(this.mRenderSurfaceView, BaseGameActivity.createSurfaceViewLayoutParams());
		((MyApplication) this.getApplication()).getTracker(TrackerName.APP_TRACKER);
	}

	@Override
	protected void onStart() {//Функционал подключения Google Analytics
		super.onStart();
		Log.d("MYLOG", "onStart(): Connecting to Google APIs");
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {//Функционал отсоединения от Google Analytics
		super.onStop();
		Log.d("MYLOG", "onStop(): Disconnecting from Google APIs");
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	/**
	 * Settings are written on destroy, so changes made since the last save persist across
	 * launches.
	 */
	@Override
	public void onDestroy() {//Сохранение настроек
		super.onDestroy();
		saveSettings();
	}

	/**
	 * paused is set first so that no interstitial starts during teardown. The current game scene
	 * is retracted, and below API 23 the legacy camera is stopped and released so that other apps
	 * can use it.
	 */
	@Override
	public void onPause() {//Отключаем датчик и освобождаем камеру
		paused =true;
		try {
			 if(sensorManager != null)sensorManager.unregisterListener(this);
			if(gameScenes[currentGameSceneIndex] != null)gameScenes[currentGameSceneIndex].retract();
		} catch (Exception e) {
		}
		try {
			if(Build.VERSION.SDK_INT < 23) {
				if (hasFlash) {
					if (camera != null) {
						camera.stopPreview();
						camera.release();
					}
				}
			}
		} catch (Exception e) {
		}
		super.onPause();
	}

	/**
	 * Below API 23 the camera is reopened and previewed on each resume; turnFlashOn and
	 * turnFlashOff need this live Camera and its parameters.
	 */
	@Override
	public void onResume() {//Подключаем датчик и открываем камеру
		paused = false;
		try {
			if(sensorManager != null)sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
		} catch (Exception e){

		}
		try {
			if(Build.VERSION.SDK_INT < 23) {
				if (hasFlash) {
					camera = Camera.open();
					camera.startPreview();
					cameraParameters = camera.getParameters();
				}
			}
		} catch (Exception e){

		}
		super.onResume();
	}

	/**
	 * Handles Back by the current scene name. In the game it shows the pause scene and retracts
	 * the saber. In options it returns to the start menu. In the start menu it shows the exit ad
	 * if AppBrain is enabled and homeAds is loaded, and otherwise lets the activity close. In the
	 * promo scene it closes the activity. In the continue scene it returns to the game. Any other
	 * name is ignored.
	 */
	@Override
	public void onBackPressed() {
		try {
			if(currentSceneName.equals(gameSceneKey)) {	//если открыта сцена с игрой
				pauseScene.show();	//вызываем сцену паузы
				if (gameScenes[currentGameSceneIndex] != null) gameScenes[currentGameSceneIndex].retract();
			} else if (currentSceneName.equals(optionsSceneKey)) {
				mEngine.setScene(startMenuScene);
				currentSceneName = startSceneName;
			} else if (currentSceneName.equals(startSceneName)) {	//если открыто стартовое меню
				if(appBrainEnabled && homeAds != null && homeAds.adLoaded) {
					showStartMenu();
					homeAds.showOnExit();
				} else {
					super.onBackPressed();
				}
			} else if (currentSceneName.equals(promoSceneName)) {
				super.onBackPressed();
			} else if (currentSceneName.equals(continueSceneName)) {
				currentSceneName = gameSceneKey;
				mEngine.setScene(gameScenes[currentGameSceneIndex]);
            }
		} catch (Exception e){

		}
	}

	/**
	 * A connection that is still being set up also counts as available.
	 */
	public final boolean isNetworkAvailable() {//Проверка включенности/доступности интернет подключения
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	/**
	 * Example: category "Menu Open" with action "Sound Off" logs the Firebase event "menu_open"
	 * with the value "sound_off". Google Analytics receives the raw strings under the category
	 * "Laser saber". Each sink has its own catch, so a failure in one does not stop the other.
	 */
	public final void trackEvent(String category, String action) {	//Отправка события в Firebase и Google Analytics
		try {
			Bundle params = new Bundle();
			params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "");
			String val = action.replace(" ", "_").toLowerCase();
			params.putString(FirebaseAnalytics.Param.VALUE, val);
			if(firebaseAnalytics != null) firebaseAnalytics.logEvent(category.replace(" ", "_").toLowerCase(), params);
		} catch (Exception e) {

		}
		try {
			Tracker t = ((MyApplication) this.getApplication()).getTracker(TrackerName.APP_TRACKER);
			HitBuilders.EventBuilder ed = new HitBuilders.EventBuilder();
			ed.set("&ec", "Laser saber");
			ed.set("&ea", category);
			ed.set("&el", action);
			t.send(ed.build());
		} catch (Exception e) {
		}
	}

	/**
	 * Example: "ff" gives 255 / 255 = 1.0 and "00" gives 0.0. A non-hex string throws
	 * NumberFormatException, and values above "ff" give results over 1.
	 */
	public static float parseHexColor(String hexPart) {
		int colorPart = Integer.parseInt(hexPart, 16);	//specify radix param as 16 to get parsed number as hex
		float result = colorPart / 255f; 	//divide by 255 to scale full hex-range into [0...1]
		return result;
	}

	/**
	 * Posts ShowStartMenuRunnable to the UI thread, so this can be called from engine or worker
	 * threads.
	 */
	public final void showStartMenu() {
		try {
			runOnUiThread(new ShowStartMenuRunnable(this));
		} catch (Exception e){

		}
	}

	public final void returnToMenu() {
		try {
			runOnUiThread(new ReturnToMenuRunnable(this));
		} catch (Exception e){
		}
	}

	/**
	 * The banner starts invisible at the top center of the shared FrameLayout. A request is only
	 * built and loaded when a consent choice exists.
	 */
	public final void loadBannerAd() {
		try {
			sceneStack.add(startSceneName);
			sceneStack.add(optionsSceneKey);
			bannerAd = new AdView(this);
			bannerAd.setAdUnitId(bannerAdUnitId);
			bannerAd.setVisibility(View.INVISIBLE);
			bannerAd.setAdSize(AdSize.BANNER);
			if(consentMode > 0) {
				applyBannerConsent();
			}
			bannerAd.setAdListener(new BannerAdListener(this));
			FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
			rootLayout.addView(bannerAd, adParams);
		} catch (Exception e){

		}
	}

	/**
	 * Builds the same consent-based extras as applyInterstitialConsent, but stores them in
	 * bannerRequest and loads them into bannerAd.
	 */
	public final void applyBannerConsent() {
        Bundle extras;
        extras = new Bundle();
        extras.putString("max_ad_content_rating", maxAdContentRating);
		if (consentMode == 1) {
			bannerRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		} else if (consentMode == 2) {
			extras.putString("npa", "1");
			extras.putInt("rdp", 1);
			bannerRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		} else if (consentMode == 3) {
			extras.putString("npa", "1");
			extras.putInt("rdp", 1);
			extras.putBoolean("tag_for_under_age_of_consent", true);
			bannerRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		}
		if(bannerAd != null && bannerRequest != null) {
			bannerAd.loadAd(bannerRequest);
		}
    }

	/**
	 * Set while the Unity banner is waiting for initialization, and cleared once initBanner goes
	 * on to load it.
	 */
	boolean bannerPending = false;
	boolean bannerLoaded = false;	//set by BannerAdListener; the banner shows on menus only once loaded

	/**
	 * Acts in three states on API 19 and up. If Unity is not started, it marks the banner as
	 * pending and starts Unity. If Unity is started but the banner is not ready, it only marks it
	 * pending. If the banner is ready, it sets the listener and position and loads "banner" only
	 * for consentMode 1 or 2.
	 */
	public final void initBanner() {
		if (Build.VERSION.SDK_INT >= 19) {
			if (!unityBannerReady && !unityInitialized) {
				bannerPending = true;
				initUnityAds();
			} else if (!unityBannerReady && unityInitialized) {
				bannerPending = true;
			} else if (unityBannerReady) {
				try {
					bannerPending = false;
					UnityBanners.setBannerListener(new UnityBannerListener(this));
					UnityBanners.setBannerPosition(BannerPosition.TOP_CENTER);
					if (consentMode > 0 && consentMode < 3) {
						UnityBanners.loadBanner(this, "banner");
					}
				} catch (Exception e) {
				}
			}
		}
	}

    /**
     * Readings are compared only while the current game scene is active. Example: x changes from
     * 1.0 to 8.5, a difference of 7.5, which is above 6, so a swing fires. The last readings are
     * updated after every comparison, so the threshold applies between consecutive events.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
		try {
			if (gameScenes[currentGameSceneIndex] != null && gameScenes[currentGameSceneIndex].active) {
				float xChanged = sensorEvent.values[0];
				float yChanged = sensorEvent.values[1];
				float zChanged = sensorEvent.values[2];
				if (!sensorInitialized) {
					lastSensorX  = xChanged;
					lastSensorY = yChanged;
					lastSensorZ = zChanged;
					sensorInitialized = true;
				} else {
					float differenceX = Math.abs(lastSensorX - xChanged);
					float differenceY = Math.abs(lastSensorY - yChanged);
					float differenceZ = Math.abs(lastSensorZ - zChanged);
					if ((differenceX > shakeThreshold) || (differenceY > shakeThreshold) || (differenceZ > shakeThreshold)) {	//резкое движение устройства - взмах в случайную сторону (-1 или 1)
						if (gameScenes[currentGameSceneIndex] != null) {
							// nextInt(2) gives 0 or 1; shifting left by one gives 0 or 2, and
							// subtracting 1 gives a direction of -1 or 1.
							gameScenes[currentGameSceneIndex].swing((random.nextInt(2) << 1) - 1);
						}
					}
					lastSensorX = xChanged;
					lastSensorY = yChanged;
					lastSensorZ = zChanged;
				}
			}
		} catch (Exception e){

		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int i) {
	}

	/**
	 * The manager and sensor are kept in fields so that onPause and onResume can unregister and
	 * re-register this listener.
	 */
	public final void registerSensors() {
		sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(MainActivity.this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
	}

	/**
	 * The super call runs only after mEngine exists.
	 */
	@Override
	public synchronized void onResumeGame() {
		if(mEngine != null) {
			super.onResumeGame();
		}
	}

	/**
	 * Builds the privacy information dialog. The status line reads personalized only for
	 * consentMode 1 and non-personalized for every other mode. Withdraw Consent appears only in
	 * mode 1 and Give Consent only in mode 2. On API 17 and up, the start menu is shown behind the
	 * dialog, and currentSceneName is set to a name that onBackPressed ignores.
	 */
	public final void showConsentDialog() {
		InfoDialog infoDialog = new InfoDialog(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(infoDialog.activity.activityRef);
		builder.setTitle(R.string.information);
		ScrollView scrollView = new ScrollView(infoDialog.activity.getApplicationContext());
		LinearLayout linearLayout = new LinearLayout(infoDialog.activity.getApplicationContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(linearLayout);
		TextView textView = new TextView(infoDialog.activity.activityRef);
		textView.setText(R.string.description);
		linearLayout.addView(textView);

		TextView textViewForAds = new TextView(infoDialog.activity.activityRef);
		if (infoDialog.activity.consentMode == 1) {
			textViewForAds.setText ("\n" + infoDialog.activity.getResources().getString(R.string.ads_status) + ": "+ infoDialog.activity.getResources().getString(R.string.personalized));
		} else {
			textViewForAds.setText ("\n" + infoDialog.activity.getResources().getString(R.string.ads_status) + ": "+ infoDialog.activity.getResources().getString(R.string.non_personalized));
		}
		linearLayout.addView(textViewForAds);

		TextView wcView = new TextView(infoDialog.activity.activityRef);
		SpannableString wcString = new SpannableString("\nWithdraw Consent");//получение строкового объекта.
		wcString.setSpan(new UnderlineSpan(), 0, wcString.length(), 0);//подчёркиваем всю строку.
		wcView.setText(wcString);
		wcView.setOnClickListener (new WithdrawConsentClickListener(infoDialog));
		if(infoDialog.activity.consentMode == 1)linearLayout.addView(wcView);

		TextView gcView = new TextView(infoDialog.activity.activityRef);
		SpannableString gcString = new SpannableString("\nGive Consent");//получение строкового объекта.
		gcString.setSpan(new UnderlineSpan(), 0, gcString.length(), 0);//подчёркиваем всю строку.
		gcView.setText(gcString);
		gcView.setOnClickListener (new GiveConsentClickListener(infoDialog));
		if(infoDialog.activity.consentMode == 2)linearLayout.addView(gcView);

		TextView ppView = new TextView(infoDialog.activity.activityRef);
		SpannableString ppString = new SpannableString("\nPrivacy Policy");//получение строкового объекта.
		ppString.setSpan(new UnderlineSpan(), 0, ppString.length(), 0);//подчёркиваем всю строку.
		ppView.setText(ppString);
		ppView.setOnClickListener (new PrivacyPolicyClickListener(infoDialog));
		linearLayout.addView(ppView);

		TextView eulaView = new TextView(infoDialog.activity.activityRef);
		SpannableString S = new SpannableString("EULA");//получение строкового объекта.
		S.setSpan(new UnderlineSpan(), 0, S.length(), 0);//подчёркиваем всю строку.
		eulaView.setText(S);
		eulaView.setOnClickListener (new EulaClickListener(infoDialog));
		linearLayout.addView(eulaView);

		builder.setView(scrollView);
		builder.setPositiveButton("OK", new InfoOkClickListener(infoDialog));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			builder.setOnDismissListener(new InfoDismissListener(infoDialog));
			infoDialog.activity.showStartMenu();
			infoDialog.activity.currentSceneName = alertDialogSceneName;
		}
		infoDialog.dialog = builder.create();
		infoDialog.dialog.show();
	}

	/**
	 * The resource thread is started before the scene thread, and the intro line is animated
	 * between the two starts when the engine and intro scene exist.
	 */
	public final void startLoading() {
		new ResourceLoadingThread(this).start();
		if (mEngine != null && introScene != null) {
			introScene.animateLine();
		}
		new SceneLoadingThread(this).start();
	}

	/**
	 * Stores one text record under "consentResult", replacing any earlier record. Calendar months
	 * are zero-based, so one is added. Fields are not zero-padded: day 5 of month 3 at 9:07:03 is
	 * written as "5.3." followed by the year, and the time as "9:7:3".
	 */
	public final void saveConsentRecord(String choice) {	//Фиксация согласия пользователя с показом ему рекламы определённого типа
		try {
			preferences = getPreferences(MODE_PRIVATE);
			SharedPreferences.Editor ed = preferences.edit();
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int monthOfYear = calendar.get(Calendar.MONTH) + 1;
			int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);
			String consent = "Consent_text" + ": " + getResources().getString(R.string.consent_text) + " " + getResources().getString(R.string.if_you_are_under) + " " + getResources().getString(R.string.if_you_dont_want) + " " + getResources().getString(R.string.you_will_still) + " Ad_providers: Google, Unity, AppBrain Consent_options: I accept / " + getResources().getString(R.string.if_you_are_under) + " / " + getResources().getString(R.string.if_you_dont_want) + " Chosen_option: " + choice + " Date_of_choice_dd.mm.yyyy: " + Integer.toString(dayOfMonth) + "." + Integer.toString(monthOfYear) + "." + Integer.toString(year) + " Time_of_choice: " + Integer.toString(hour) + ":" + Integer.toString(minute) + ":" + Integer.toString(second);
			ed.putString("consentResult", consent);
			ed.commit();
		} catch (Exception e) {

		}
	}

	/**
	 * Only the request code 672491 is handled: the menu is restored and the start scene is marked
	 * as current.
	 */
	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data) {	//Получает результат возврата из активити.
		super.onActivityResult(reqCode, resultCode, data);
		if (reqCode == 672491) {
			returnToMenu();
			currentSceneName = startSceneName;
		}
	}

	/**
	 * On API 24 and up, the torch of the first listed camera is turned off; an empty camera list
	 * throws, and the outer catch returns. API 23 does nothing. Below 23, flash mode "off" is
	 * written through the legacy camera opened in onResume.
	 */
	static void turnFlashOff(MainActivity activity) {	//Выключение вспышки
		try {
			if (!activity.hasFlash) {
				return;
			}
			if (Build.VERSION.SDK_INT >= 24) {
				CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
				try {
					String cameraId = cameraManager.getCameraIdList()[0];
					cameraManager.setTorchMode(cameraId, false);
					return;
				} catch (CameraAccessException | IllegalArgumentException e) {
					return;
				}
			}
			if (Build.VERSION.SDK_INT >= 23) {
				return;
			}
		} catch (Exception e) {
			return;
		}
		try {
			if (activity.camera != null && activity.cameraParameters != null) {
				activity.cameraParameters.setFlashMode("off");
				activity.camera.setParameters(activity.cameraParameters);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Follows the same API branches as turnFlashOff, but returns early when the user has disabled
	 * the flash, and sets the legacy flash mode to "torch".
	 */
	static void turnFlashOn(MainActivity activity) {	//Включение вспышки, если она разрешена в настройках
		try {
			if (!activity.hasFlash || !activity.flashEnabled) {
				return;
			}
			if (Build.VERSION.SDK_INT >= 24) {
				CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
				try {
					String cameraId = cameraManager.getCameraIdList()[0];
					cameraManager.setTorchMode(cameraId, true);
					return;
				} catch (CameraAccessException | IllegalArgumentException e) {
					return;
				}
			}
			if (Build.VERSION.SDK_INT >= 23) {
				return;
			}
		} catch (Exception e) {
			return;
		}
		try {
			if (activity.camera != null && activity.cameraParameters != null) {
				activity.cameraParameters.setFlashMode("torch");
				activity.camera.setParameters(activity.cameraParameters);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Posts UiUpdateRunnable to the UI thread.
	 */
	static void runUiUpdate(MainActivity activity) {
		activity.runOnUiThread(new UiUpdateRunnable(activity));
	}

	static boolean isTestMode(MainActivity activity) {
		return false;
	}
}
