package com.privanex.lasersaber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its host would (see README): MainActivity under Robolectric, some seconds of
 * engine time (-Dlaunch.seconds), the app's log on standard output. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() {
		ShadowLog.stream = System.out;
		MainActivity a = App.launch();
		long millis = Long.getLong("launch.seconds", 8) * 1000;
		for (long t = 0; t < millis; t += 500) {
			App.run(500);
			if (a.consentView != null) {
				System.out.println("Consent form shown; choosing \"I accept\"");
				App.choose(a, 0);
			}
		}
		System.out.println("Scene reached: " + a.currentSceneName);
	}
}
