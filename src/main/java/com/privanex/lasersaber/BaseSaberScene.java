/*
 * Builds the controls every saber scene shares. The right column holds the tile, colour and theme
 * buttons and the left column the flash, vibration and info buttons, each a 60 by 60 sprite
 * attached and registered as a touch area. Their tints and the background follow the current
 * color, backgroundMode, flashEnabled and vibrationEnabled. The constructor calls the overridable
 * loadResources first, while the other hooks do nothing here until a subclass such as SaberScene3
 * fills them in. refreshAllScenes pushes the current settings back onto every scene in
 * activity.gameScenes.
 */
package com.privanex.lasersaber;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

//base scene with commonly-shared elements
public class BaseSaberScene extends Scene {
	final MainActivity activity;
	Scene scene;
	boolean active = false;
	Color color;
	//laser tiles
	AnimatedSprite tileButton;
	private Sprite colorButton;
	private Sprite themeButton;
	private Sprite flashButton;
	private Sprite infoButton;
	private Sprite vibrationButton;

	/**
	 * activity and color are set before loadResources so an override can read them. That override
	 * runs before the subclass's own field initializers, so its assignments survive only in fields
	 * declared without an initializer.
	 */
	public BaseSaberScene(MainActivity a) {
		super();
		this.activity = a;
		color = activity.colorRed;
		loadResources();
		this.scene = this;
		//laser tiles
		tileButton = new TileCycleSprite(this, activity.cameraWidth - 60,
				activity.cameraHeight - 60 - 120, 60, 60,
				activity.animatedLaserTiles, activity.vertexBufferManager,
				activity);
		// Tile button sits at y = cameraHeight - 180, above the colour (-120) and theme (-60)
		// buttons, all at x = cameraWidth - 60.
		tileButton.setColor(activity.greyColor);
		attachChild(tileButton);
		registerTouchArea(tileButton);
		// color
		colorButton = new ColorCycleSprite(this, activity.cameraWidth - 60,
				activity.cameraHeight - 60 - 60, 60, 60,
				activity.buttonRegion, activity.vertexBufferManager, activity);
		colorButton.setColor(color);
		attachChild(colorButton);
		registerTouchArea(colorButton);
		// theme
		themeButton = new ThemeToggleSprite(this, activity.cameraWidth - 60,
				activity.cameraHeight - 60, 60, 60, activity.buttonRegion,
				activity.vertexBufferManager, activity);
		themeButton.setColor(0, 0, 0);
		attachChild(themeButton);
		registerTouchArea(themeButton);
		// backgroundMode 0 gives a white background with a light-grey theme button, and any other
		// value gives black with dark grey. refreshAllScenes repeats this mapping, so both must
		// change together.
		if (activity.backgroundMode == 0) {
			themeButton.setColor(.8f,.8f,.8f);
			this.setBackground(new Background(1, 1, 1));
		} else {
			themeButton.setColor(.2f,.2f,.2f);
			this.setBackground(new Background(0, 0, 0));
		}
		// flash on/off
		flashButton = new FlashToggleSprite(this,
				0, activity.cameraHeight - 180, 60, 60,
				activity.flashRegion, activity.vertexBufferManager, activity);
		attachChild(flashButton);
		registerTouchArea(flashButton);
		flashButton.setZIndex(2);
		// Enabled shows full white and disabled half grey, the same rule the vibration button and
		// refreshAllScenes use.
		if (activity.flashEnabled) {
			flashButton.setColor(1, 1, 1);
		} else {
			flashButton.setColor(.5f, .5f, .5f);
		}
		//info
		infoButton = new InfoButtonSprite(this,
				0, activity.cameraHeight - 60, 60, 60,
				activity.infoRegion, activity.vertexBufferManager, activity);
		attachChild(infoButton);
		registerTouchArea(infoButton);
		infoButton.setZIndex(2);
		//vibration
		vibrationButton = new VibrationToggleSprite(this,
				0, activity.cameraHeight - 120, 60, 60,
				activity.vibrationRegion, activity.vertexBufferManager, activity);
		attachChild(vibrationButton);
		registerTouchArea(vibrationButton);
		if (activity.vibrationEnabled) {
			vibrationButton.setColor(1, 1, 1);
		} else {
			vibrationButton.setColor(.5f, .5f, .5f);
		}	
		vibrationButton.setZIndex(2);				
	}
	// refresh the buttons and background of all scenes
	public final void refreshAllScenes() {
		// Re-applies vibration, theme and flash state to gameScenes[0 .. gameSceneCount), skipping
		// null slots. Any exception silently ends the loop, leaving later scenes unchanged.
		try {
			for (int i = 0; i < activity.gameSceneCount; i++) {
				if (activity.gameScenes[i] != null) {
					// vibration button color
					if (activity.vibrationEnabled) {
						// Another scene's private buttons are reachable here because Java private
						// access is per class, not per instance.
						activity.gameScenes[i].vibrationButton
								.setColor(1, 1, 1);
					} else {
						activity.gameScenes[i].vibrationButton
								.setColor(.5f, .5f, .5f);
					}
					// set background
					if (activity.backgroundMode == 0) {
						activity.gameScenes[i].themeButton
								.setColor(.8f,.8f,.8f);
						activity.gameScenes[i].setBackground(new Background(1,
								1, 1));
					} else {
						activity.gameScenes[i].themeButton
								.setColor(.2f,.2f,.2f);
						activity.gameScenes[i].setBackground(new Background(0,
								0, 0));
					}
					// flash button color
					if (activity.flashEnabled) {
						activity.gameScenes[i].flashButton.setColor(1, 1,
								1);
					} else {
						activity.gameScenes[i].flashButton.setColor(.5f,
								.5f, .5f);
					}
				}
			}
		} catch (Exception e) {
		}
	}
	// override in subclasses - scene specific
	public void loadResources() {
	}

	/**
	 * The default hooks do nothing, so a scene that does not override one ignores that input.
	 * SaberTouchListener passes -1 for the left half and 1 for the right.
	 */
	public void swing(int i) {
	}

	public void ignite() {
	}

	public void retract() {
	}

	public void refreshTile() {
	}

	public void refreshColor() {
	}

	public void spark() {
	}
}
