/*
 * Launch tests. With no stored choice, the intro scene shows first, the consent form comes after
 * it, and only a choice builds the start menu, the four game scenes, the fonts and the sounds, and
 * stores the choice. A stored consent mode skips the form.
 */
package com.privanex.lasersaber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstLaunchAsksForConsentThenLoadsToTheStartMenu() {
		MainActivity a = App.launch();
		assertTrue(a.mEngine.getScene() instanceof IntroScene);
		// The form is still absent at 500 ms and present by 1200 ms, so it appears after the intro
		// has run for a while.
		App.run(500);
		assertNull(a.consentView);
		App.run(700);
		assertNotNull(a.consentView);
		// Nothing of the menus exists before the choice is made.
		assertNull(a.startMenuScene);
		App.choose(a, 0);
		App.until(() -> "startScene".equals(a.currentSceneName));
		assertSame(a.startMenuScene, a.mEngine.getScene());
		assertEquals(4, a.gameScenes.length);
		assertNotNull(a.smallFont);
		assertNotNull(a.soundSpark);
		assertEquals(1, App.prefs().getInt("consentMode", 0));
		assertTrue(App.prefs().getString("consentResult", "").contains("Chosen_option: I accept Date_of_choice"));
	}

	@Test
	public void storedChoiceSkipsTheForm() {
		MainActivity a = App.started(2);
		assertNull(a.consentView);
		assertEquals(2, a.consentMode);
		assertSame(a.startMenuScene, a.mEngine.getScene());
	}
}
