package com.privanex.lasersaber;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;

/**
 * A text button on the start menu that leads to the level select.
 *
 * @see AlignedText
 */
final class PlayButton extends AlignedText {

	PlayButton(StartMenuScene scene, final float pX, final float pY,
			final CharSequence pText, final IFont pFont,
			final MainActivity activity) {
		super(scene.activity, pX, pY, pText, pFont);
		this.startMenuScene = scene;
	}

	@Override
	public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if (pSceneTouchEvent.isActionDown()) {
			// Leaving the menu hides the banner; maybeShowAd shows the level select through
			// showCurrentScene, after an ad or at once, and the banner with it.
			startMenuScene.activity.gameSceneName = "optionsScene";
			startMenuScene.activity.showStartMenu();
			startMenuScene.activity.maybeShowAd();
		}
		return true;
	}

	/** A reference to the menu object. **/
	private StartMenuScene startMenuScene;
}
