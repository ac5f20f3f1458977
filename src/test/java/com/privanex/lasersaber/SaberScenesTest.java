/*
 * Robolectric tests of the four saber scenes. Before each test, launch fakes a camera with a flash
 * and stores consent mode 2, so the activity reaches the start menu without the form. enter and
 * lit reach a scene and light it. The tests then check blade scale, arm rotation and position, the
 * torch, the vibrator pattern and sounds read by reflection. The HILT, GROW and AUDIO tables are
 * indexed by tile number and shared by every helper.
 */
package com.privanex.lasersaber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVibrator;

/** The four saber scenes (level tiles 0-3), entered from the level select and touched through the render view. */
@RunWith(RobolectricTestRunner.class)
public class SaberScenesTest {
	/**
	 * Per scene: hilt centre y (x is 240), ignite time in ms, and the names of its audio: start, stop, spark, music,
	 * three swings. The scenes keep them in private fields (GameScene uses the activity's), so they are read by name.
	 */
	static final float[] HILT = {700, 400, 700, 700};
	/**
	 * Ignite times per tile. lit waits GROW plus 150 ms, so on tile 3 it waits 1600 ms before the
	 * blade is taken as full.
	 */
	static final int[] GROW = {500, 350, 250, 1450};
	/**
	 * Columns are indexed by k in au: 0 start, 1 stop, 2 spark, 3 music, 4 to 6 swings. Row 0
	 * names fields of MainActivity, the others fields of the scene.
	 */
	static final String[][] AUDIO = {
			{"soundStart", "soundStop", "soundSpark", "backgroundMusic", "soundEmpty11", "soundEmpty22", "soundEmpty33"},
			{"startSound", "stopSound", "sparkSound", "workMusic", "swing1Sound", "swing2Sound", "swing3Sound"},
			{"startSound", "stopSound", "sparkSound", "workMusic", "emptySound1", "emptySound2", "emptySound3"},
			{"startSound", "stopSound", "sparkSound", "workMusic", "swingSound1", "swingSound2", "swingSound3"}};

	/**
	 * The controller is kept so that a test can drive the lifecycle, as
	 * backAndPauseRetractTheLitScene does with pause.
	 */
	ActivityController<MainActivity> c;
	MainActivity a;

	@Before
	public void launch() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// The flash feature and camera "0" make the torch available.
		shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class))
				.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
		// The torch starts off, so torch() reads a known state from the first assert.
		RuntimeEnvironment.getApplication().getSystemService(CameraManager.class).setTorchMode("0", false);
		// The mode is stored before the activity is built, so the consent form is skipped, as in
		// StartTest.storedChoiceSkipsTheForm.
		App.prefs().edit().putInt("consentMode", 2).commit();
		c = Robolectric.buildActivity(MainActivity.class).setup();
		a = c.get();
		App.until(() -> "startScene".equals(a.currentSceneName));
	}

	/** Level select, then a tap on tile i, as a user gets there. */
	BaseSaberScene enter(int i) {
		a.gameSceneName = "optionsScene";
		a.showCurrentScene();
		// Same tile centres as MenusTest.tapTile: i = 2 taps (120, 520).
		App.tap(a, 120 + 240 * (i % 2), 290 + 230 * (i / 2));
		App.until(() -> a.mEngine.getScene() == a.gameScenes[i]);
		// Patterns from earlier scenes are cleared, so a later null getPattern means no vibration
		// in this scene.
		ShadowVibrator.reset();
		return a.gameScenes[i];
	}

	BaseSaberScene lit(int i) {
		BaseSaberScene s = enter(i);
		App.tap(a, 240, HILT[i]);
		// The extra 150 ms covers the last frames of the ignite animation.
		App.run(GROW[i] + 150);
		return s;
	}

	BaseAudioEntity au(int i, int k) throws Exception {
		// Scene 0 keeps its sounds on the activity, so reflection there reads MainActivity's
		// fields.
		Object o = i == 0 ? a : a.gameScenes[i];
		Field f = o.getClass().getDeclaredField(AUDIO[i][k]);
		f.setAccessible(true);
		return (BaseAudioEntity) f.get(o);
	}

	boolean swingSound(int i) throws Exception {
		// A swing plays one of three sounds, so any of the three counts.
		return au(i, 4).isPlaying() || au(i, 5).isPlaying() || au(i, 6).isPlaying();
	}

	/** The invisible container the saber hangs on; its first child is the blade. */
	static Sprite arm(BaseSaberScene s) {
		// Each scene class keeps its arm in a differently named field; an instance of none of the
		// first three is taken to be SaberScene3, and the cast throws otherwise.
		return s instanceof GameScene g ? g.bladeSprite : s instanceof SaberScene t ? t.bladeSprite
				: s instanceof SaberScene2 u ? u.armSprite : ((SaberScene3) s).pivotSprite;
	}

	static Entity blade(BaseSaberScene s) {
		return (Entity) arm(s).getChildByIndex(0);
	}

	boolean torch() {
		return shadowOf(a.getSystemService(CameraManager.class)).getTorchMode("0");
	}

	ShadowVibrator vib() {
		return shadowOf(a.vibrator);
	}

	void shake(float x) {
		shadowOf(a.getSystemService(SensorManager.class)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, 0, 0}).build());
	}

	/** The topmost visible child of the scene at a point: the button there. */
	static Entity at(BaseSaberScene s, float x, float y) {
		// Children are walked from last to first because later children draw on top, so the first
		// hit is the visible button.
		for (int k = s.getChildCount() - 1; k >= 0; k--) {
			IEntity e = s.getChildByIndex(k);
			if (e.isVisible() && e instanceof RectangularShape r && r.contains(x, y)) return r;
		}
		return null;
	}

	static int visible(BaseSaberScene s) {
		int n = 0;
		for (int k = 0; k < s.getChildCount(); k++) n += s.getChildByIndex(k).isVisible() ? 1 : 0;
		return n;
	}

	static void same(Color c, Entity e) {
		// Only red, green and blue are compared, with no tolerance; alpha is left out.
		assertArrayEquals(new float[] {c.getRed(), c.getGreen(), c.getBlue()}, new float[] {e.getRed(), e.getGreen(), e.getBlue()}, 0);
	}

	@Test
	public void hiltTapIgnitesOverTheScenesTimeAndRetracts() throws Exception {
		for (int i = 0; i < 4; i++) {
			BaseSaberScene s = enter(i);
			Entity b = blade(s);
			App.tap(a, 240, HILT[i]);
			assertTrue(s.active);
			assertTrue(au(i, 0).isPlaying());
			assertTrue(au(i, 3).isPlaying());
			// Halfway through the ignite time the blade's area scale is still below 1, and it
			// reaches exactly 1 after the rest plus 150 ms.
			App.run(GROW[i] / 2);
			assertTrue(b.getScaleX() * b.getScaleY() < 1);
			App.run(GROW[i] / 2 + 150);
			assertEquals(1, b.getScaleX() * b.getScaleY(), 0);
			// A top-of-screen tap on a lit blade turns the torch on, so putting the saber out can
			// be seen to turn it off.
			App.tap(a, 240, 200);
			assertTrue(torch());
			App.tap(a, 240, HILT[i]);
			assertFalse(s.active);
			assertTrue(au(i, 1).isPlaying());
			assertFalse(au(i, 3).isPlaying());
			// Putting the saber out cancels the vibration and stops the music.
			assertTrue(vib().isCancelled());
			assertFalse(torch());
			App.run(GROW[i] + 150);
			assertEquals(0, b.getScaleX() * b.getScaleY(), 0);
		}
	}

	@Test
	public void backAndPauseRetractTheLitScene() throws Exception {
		BaseSaberScene s = lit(1);
		a.onBackPressed();
		assertFalse(s.active);
		assertFalse(au(1, 3).isPlaying());
		a.onBackPressed();
		// The second back press from the pause scene returns to the same scene, which is then lit
		// again and paused through the lifecycle.
		assertEquals(s, a.mEngine.getScene());
		App.tap(a, 240, HILT[1]);
		assertTrue(s.active);
		c.pause();
		assertFalse(s.active);
		assertFalse(au(1, 3).isPlaying());
	}

	@Test
	public void saberScene3ExtendsAndRetractsInTwoPhases() {
		Entity b = ((SaberScene3) enter(3)).bladeSprite;
		App.tap(a, 240, HILT[3]);
		// After 700 ms the width is held at 0.1 while the height is nearly full; by 1000 ms the
		// height is 1 and the width is growing; by 1600 ms both are 1.
		App.run(700); // height first, at a tenth of the width
		assertEquals(.1f, b.getScaleX(), 1e-6);
		assertTrue(b.getScaleY() > .9f && b.getScaleY() < 1);
		App.run(300); // then the width
		assertEquals(1, b.getScaleY(), 0);
		assertTrue(b.getScaleX() > .1f && b.getScaleX() < 1);
		App.run(600);
		assertEquals(1, b.getScaleX(), 0);
		App.tap(a, 240, HILT[3]);
		// Retracting runs the other way: by 800 ms the width is back at 0.1 with the height
		// shrinking, and by 1300 ms the height is 0.
		App.run(400); // back to a tenth of the width, then no height
		assertEquals(1, b.getScaleY(), 0);
		assertTrue(b.getScaleX() > .1f && b.getScaleX() < 1);
		App.run(400);
		assertEquals(.1f, b.getScaleX(), 1e-6);
		assertTrue(b.getScaleY() > 0 && b.getScaleY() < 1);
		App.run(500);
		assertEquals(0, b.getScaleY(), 0);
	}

	@Test
	public void lowerTapsSwingOutAndBackOneAtATime() throws Exception {
		for (int i = 0; i < 4; i++) {
			BaseSaberScene s = lit(i);
			Sprite arm = arm(s);
			float y = arm.getY(), low = 0, high = 0, lowY = y;
			// A lower-left tap vibrates for 50 ms after a 0 ms delay and plays a swing sound.
			App.tap(a, 120, 700);
			assertArrayEquals(new long[] {50, 450}, vib().getPattern());
			assertTrue(swingSound(i));
			// 40 frames of 16 ms cover 640 ms. The swing only ever goes negative and leaves the
			// arm's y alone, and the second tap at frame 10 (160 ms) is dropped.
			for (int t = 0; t < 40; t++) {
				if (t == 10) App.tap(a, 360, 700); // on the way back (SaberScene: still out): not taken
				ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
				low = Math.min(low, arm.getRotation());
				high = Math.max(high, arm.getRotation());
				lowY = Math.min(lowY, arm.getY());
			}
			assertTrue(low < 0);
			assertEquals(0, high, 0);
			assertEquals(y, lowY, 0);
			assertEquals(0, arm.getRotation(), 0);
			// Once the arm is back, a tap on the other side is taken. Scene 2 thrusts on the
			// right, so it is tapped left again, which turns the rotation the other way, hence the
			// sign flip below.
			App.tap(a, i == 2 ? 120 : 360, 700); // taken after the return (SaberScene2 thrusts on the right)
			App.run(100);
			assertTrue(arm.getRotation() * (i == 2 ? -1 : 1) > 0);
			App.run(400);
			App.tap(a, 240, HILT[i]);
		}
	}

	@Test
	public void saberScene2ThrustsOnTheRight() throws Exception {
		Sprite arm = ((SaberScene2) lit(2)).armSprite;
		// top tracks the highest point reached; a smaller y is higher on screen.
		float rest = arm.getY(), top = rest, last = 0;
		App.tap(a, 360, 700);
		assertArrayEquals(new long[] {50, 450}, vib().getPattern());
		assertTrue(swingSound(2));
		for (int t = 0; t < 30; t++) {
			if (t == 10) App.tap(a, 360, 700); // on the way back: not taken
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			// After the dropped tap at frame 10, y only grows, so the thrust is on its way back.
			if (t > 10) assertTrue(arm.getY() >= last);
			top = Math.min(top, last = arm.getY());
		}
		// The thrust peaks exactly 160 above rest and ends at rest with no rotation.
		assertEquals(rest - 160, top, 0);
		assertEquals(rest, arm.getY(), 0);
		assertEquals(0, arm.getRotation(), 0);
		App.tap(a, 360, 700);
		App.run(50);
		assertTrue(arm.getY() < rest);
	}

	@Test
	public void topTapsSparkAndLightTheTorchUntilTheIntervalHasPassed() throws Exception {
		for (int i = 0; i < 4; i++) {
			lit(i);
			// A 60 s interval keeps the torch lit through the 300 ms wait. Shortening it to 100 ms
			// then lets the torch go off on its own.
			a.tapIntervalMillis = 60_000;
			App.tap(a, 240, 200);
			assertTrue(au(i, 2).isPlaying());
			assertTrue(torch());
			App.run(300);
			assertTrue(torch());
			a.tapIntervalMillis = 100;
			App.until(() -> !torch());
			App.tap(a, 240, HILT[i]);
		}
	}

	@Test
	public void aShakeSwingsTheLitScene() throws Exception {
		for (int i = 0; i < 4; i++) {
			BaseSaberScene s = lit(i);
			// A reading of 0 sets the baseline, and the 600 ms wait lets any swing settle. 5 is
			// too weak to swing, and 12 swings the arm.
			shake(0);
			App.run(600);
			shake(5);
			App.run(50);
			assertEquals(0, arm(s).getRotation(), 0);
			shake(12);
			App.run(50);
			assertTrue(arm(s).getRotation() != 0);
			assertTrue(swingSound(i));
			App.run(600);
			App.tap(a, 240, HILT[i]);
		}
	}

	@Test
	public void darkScenesIgnoreTapsAndShakesAndSettingsOffKeepTorchAndVibrationOff() throws Exception {
		for (int i = 0; i < 4; i++) {
			BaseSaberScene s = enter(i);
			float y = arm(s).getY();
			// While dark, the spark tap, both lower taps and a strong shake all do nothing: no
			// torch, no sound, no vibration, no movement.
			App.tap(a, 240, 200);
			App.tap(a, 120, 700);
			App.tap(a, 360, 700);
			shake(0);
			shake(12);
			shake(0);
			App.run(200);
			assertFalse(s.active);
			assertEquals(0, arm(s).getRotation(), 0);
			assertEquals(y, arm(s).getY(), 0);
			assertFalse(au(i, 2).isPlaying() || swingSound(i) || torch());
			assertNull(vib().getPattern());
			// With both settings off, the lit scene still sparks and swings with sound but lights
			// no torch and makes no vibration.
			a.flashEnabled = a.vibrationEnabled = false;
			App.tap(a, 240, HILT[i]);
			App.run(GROW[i]);
			App.tap(a, 240, 200);
			App.tap(a, 120, 700);
			assertTrue(au(i, 2).isPlaying() && swingSound(i));
			assertFalse(torch());
			assertNull(vib().getPattern());
			App.run(500);
			App.tap(a, 240, HILT[i]);
			a.flashEnabled = a.vibrationEnabled = true;
		}
	}

	@Test
	public void sceneButtonsToggleGuidesCycleTileAndColourAndSwitchThemeFlashVibration() {
		// The order matches colorIndex, so k % 7 gives the expected colour; the 7th tap wraps back
		// to red.
		Color[] colours = {a.colorRed, a.colorGreen, a.colorBlue, a.colorOrange, a.colorCyan, a.colorMagenta, a.colorAmber};
		for (int i = 0; i < 4; i++) {
			BaseSaberScene s = enter(i);
			int v = visible(s);
			// The guide toggle at (30, 590) shows five more children and hides them again.
			App.tap(a, 30, 590);
			assertEquals(v + 5, visible(s));
			App.tap(a, 30, 590);
			assertEquals(v, visible(s));
			for (int k = 1; k <= 5; k++) {
				App.tap(a, 450, 650);
				// Only tiles 0 and 1 cycle the blade tile, through 5 frames, with k = 5 wrapping
				// to 0. Tiles 2 and 3 leave tileIndex at 0.
				assertEquals(i < 2 ? k % 5 : 0, a.tileIndex);
				if (i < 2) assertEquals(k % 5, ((AnimatedSprite) blade(s)).getCurrentTileIndex());
			}
			for (int k = 1; k <= 7; k++) {
				App.tap(a, 450, 710);
				assertEquals(k % 7, a.colorIndex);
				same(colours[k % 7], blade(s));
				same(colours[k % 7], at(s, 450, 710));
			}
			boolean flash = a.flashEnabled, vibration = a.vibrationEnabled;
			int theme = a.backgroundMode;
			// Theme, flash and vibration buttons, each toggled once.
			App.tap(a, 450, 770);
			App.tap(a, 30, 650);
			App.tap(a, 30, 710);
			assertEquals(1 - theme, a.backgroundMode);
			assertEquals(!flash, a.flashEnabled);
			assertEquals(!vibration, a.vibrationEnabled);
			for (BaseSaberScene g : a.gameScenes) {
				// Every scene follows: background red is 1 minus the new backgroundMode, so mode 1
				// gives red 0.
				assertEquals(theme, g.getBackground().getRed(), 0);
				// A button's red is 0.5 when its setting is now off and 1 when on.
				assertEquals(flash ? .5f : 1, at(g, 30, 650).getRed(), 0);
				assertEquals(vibration ? .5f : 1, at(g, 30, 710).getRed(), 0);
			}
		}
	}
}
