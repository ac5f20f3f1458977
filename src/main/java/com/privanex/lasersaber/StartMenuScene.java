package com.privanex.lasersaber;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

/**
 * The start menu ("startScene"): one PLAY button leading to the level select. Back here leaves
 * the app (MainActivity.onBackPressed).
 */
public final class StartMenuScene extends Scene {

	public StartMenuScene(final MainActivity activity) {
		super();
		// Set before the button is built, because its constructor reads scene.activity.
		this.activity = activity;
		this.setBackground(new Background(1, 1, 1));
		this.playButton = new PlayButton(this, MainActivity.cameraWidth / 2.0f,
				MainActivity.cameraHeight * 4 / 10.0f, "PLAY", activity.largeFont, activity);
		this.playButton.setAlignedText("PLAY", 1);
		this.playButton.setColor(MainActivity.parseHexColor("31"),
				MainActivity.parseHexColor("e1"), MainActivity.parseHexColor("84"));
		attachChild(this.playButton);
		this.registerTouchArea(this.playButton);
	}

	final MainActivity activity;
	/** The text object on the play button. **/
	private AlignedText playButton;
}
