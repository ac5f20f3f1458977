/*
 * Robolectric tests of MainActivity's menu flow. Each test drives the activity with App taps at
 * screen coordinates and with onBackPressed, then checks currentSceneName and the scene the engine
 * shows. atLevelSelect and tapTile give the usual path: start menu, PLAY, level select, then a
 * tile. tapTile also stamps lastAdTime with the current time before each tile tap.
 */
package com.privanex.lasersaber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/** Start menu, PLAY, and the level select after the ad that is due on the first move. */
	private static MainActivity atLevelSelect() {
		// The argument is the stored consent mode; StartTest checks that started(2) leaves
		// consentMode at 2.
		MainActivity a = App.started(1);
		App.tap(a, 240, 370);
		// The level select is not shown at once: the loading scene comes first (see
		// bannerShowsOnMenusOnly), so the test waits for the scene name.
		App.until(() -> "optionsScene".equals(a.currentSceneName));
		return a;
	}

	/** Tile n of the 2x2 grid (tiles 180 square from (30, 200), 240 and 230 apart). */
	private static void tapTile(MainActivity a, int n) {
		// Setting lastAdTime to now makes the ad timer read as just reset at the moment of the
		// tap.
		a.lastAdTime = System.currentTimeMillis();
		// Tile centres are 90 in from the corner: n = 3 gives (120 + 240, 290 + 230) = (360, 520),
		// the bottom-right tile.
		App.tap(a, 120 + 240 * (n % 2), 290 + 230 * (n / 2));
	}

	@Test
	public void startMenuLeadsToTheLevelSelectAndEachTileToItsScene() {
		MainActivity a = atLevelSelect();
		assertSame(a.levelSelectScene, a.mEngine.getScene());
		// lastAdTime is only non-zero here if the ad due on the first move was shown on the way to
		// the level select.
		assertTrue(a.lastAdTime > 0);
		// Tiles are walked from 3 down to 0, and each is left through the pause menu's MENU, so
		// every tile is entered from the level select.
		for (int n = 3; n >= 0; n--) {
			tapTile(a, n);
			assertEquals("gameScene", a.currentSceneName);
			assertEquals(n, a.currentGameSceneIndex);
			assertSame(a.gameScenes[n], a.mEngine.getScene());
			a.onBackPressed();
			App.tap(a, 240, 530);	// MENU
			assertSame(a.levelSelectScene, a.mEngine.getScene());
		}
	}

	@Test
	public void levelSelectHasATileForEachGameSceneOnly() {
		MainActivity a = App.started(1);
		// The count is changed before the LevelSelectScene is built, so the number of tiles
		// follows gameSceneCount and not the four game scenes.
		a.gameSceneCount = 2;
		LevelSelectScene levels = new LevelSelectScene(a);
		int tiles = 0;
		// Only LevelTileSprite children are counted; buttons and other children of the scene are
		// skipped.
		for (int i = 0; i < levels.getChildCount(); i++) {
			if (levels.getChildByIndex(i) instanceof LevelTileSprite) tiles++;
		}
		assertEquals(2, tiles);
	}

	@Test
	public void levelSelectBackButtonAndBackReturnToTheStartMenu() {
		MainActivity a = atLevelSelect();
		App.tap(a, 40, 770);
		assertEquals("startScene", a.currentSceneName);
		assertSame(a.startMenuScene, a.mEngine.getScene());
		// Naming the options scene and showing it returns straight to the level select, so the
		// hardware back can be checked there as well.
		a.gameSceneName = "optionsScene";
		a.showCurrentScene();
		a.onBackPressed();
		assertEquals("startScene", a.currentSceneName);
		assertSame(a.startMenuScene, a.mEngine.getScene());
	}

	@Test
	public void backOnTheStartMenuLeavesOrShowsTheExitAdFirst() {
		MainActivity a = App.started(1);
		// With no exit ad loaded, back on the start menu finishes the activity at once.
		a.onBackPressed();
		assertTrue(a.isFinishing());

		MainActivity b = App.started(1);
		// With AppBrain enabled and the home ad marked loaded, back shows the promo layer instead
		// of finishing.
		b.appBrainEnabled = true;
		b.homeAds.adLoaded = true;
		b.onBackPressed();
		assertEquals("promoScene", b.currentSceneName);
		assertSame(b.homeAds.adLayer, b.mEngine.getScene());
		assertFalse(b.isFinishing());
		App.tap(b, 440, 40);	// the close button
		// The finish comes from a posted callback, so the test waits for it instead of checking it
		// at once.
		App.until(b::isFinishing);
	}

	@Test
	public void backInAGameScenePausesAndContinueOrBackResumesIt() {
		MainActivity a = atLevelSelect();
		tapTile(a, 1);
		BaseSaberScene scene = a.gameScenes[1];
		// The saber is lit first, so the back press must also put it out (active false).
		scene.ignite();
		a.onBackPressed();
		assertFalse(scene.active);
		assertEquals("continueScene", a.currentSceneName);
		assertSame(a.pauseScene, a.mEngine.getScene());
		App.tap(a, 240, 260);	// CONTINUE
		assertEquals("gameScene", a.currentSceneName);
		assertSame(scene, a.mEngine.getScene());
		// The first back press pauses again, and the second acts like CONTINUE, so the game scene
		// is shown again.
		a.onBackPressed();
		a.onBackPressed();
		assertEquals("gameScene", a.currentSceneName);
		assertSame(scene, a.mEngine.getScene());
	}

	@Test
	public void bannerShowsOnMenusOnly() {
		MainActivity a = App.started(1);
		// The banner's load is reported through a main-looper post, so the looper runs before its
		// visibility is read.
		App.run(100);
		assertEquals(View.VISIBLE, a.bannerAd.getVisibility());
		App.tap(a, 240, 370);	// PLAY: the in-game loading scene first
		assertEquals(View.INVISIBLE, a.bannerAd.getVisibility());
		App.until(() -> "optionsScene".equals(a.currentSceneName));
		assertEquals(View.VISIBLE, a.bannerAd.getVisibility());
		tapTile(a, 0);
		App.run(100);
		assertEquals(View.INVISIBLE, a.bannerAd.getVisibility());
		a.onBackPressed();
		App.tap(a, 240, 530);	// MENU
		App.run(100);
		assertEquals(View.VISIBLE, a.bannerAd.getVisibility());
	}

	@Test
	public void backDoesNothingWhileADialogOrLoadingSceneShows() {
		MainActivity a = App.started(1);
		for (String name : new String[] {"alertDialogScene", "loadingInGameScene", "loadingScene"}) {
			// Only the scene name is changed; the engine stays on the start menu, so any effect of
			// back would show in one of the three asserts.
			a.currentSceneName = name;
			a.onBackPressed();
			assertEquals(name, a.currentSceneName);
			assertSame(a.startMenuScene, a.mEngine.getScene());
			assertFalse(a.isFinishing());
		}
	}
}
