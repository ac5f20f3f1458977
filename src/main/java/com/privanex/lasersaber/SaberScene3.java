/*
 * Runs one laser saber in which an invisible pivot at the bottom centre carries the handle and
 * blade. The pivot's rotation is the swing, and the blade's scale is the ignite and retract
 * animation. Ignite and retract each start one of two reused scale modifiers, whose finish
 * callbacks chain the other phase depending on active. Swings run SwingRotationModifier3 then
 * ReturnRotationModifier on the pivot, guarded by swinging. The handle toggles the blade,
 * SaberTouchListener turns other touches into sparks and swings, and IdleResetHandler switches the
 * torch off once taps stop.
 */
package com.privanex.lasersaber;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

public final class SaberScene3 extends BaseSaberScene {
	/**
	 * Single instances reused for every ignite and retract. Each run cancels them, calls reset
	 * with new values and registers them again, and each one's finish callback chains the other.
	 */
	ScaleModifier heightModifier;
	ScaleModifier widthModifier;

	Sprite pivotSprite;
	private Sprite handleSprite;
	Sprite bladeSprite;
	private ITextureRegion bodyRegion;
	private ITextureRegion laserRegion;
	private Sound startSound;
	private Sound stopSound;
	private Sound swingSound1;
	private Sound swingSound2;
	private Sound swingSound3;
	private Sound sparkSound;
	private Music workMusic;
	private long lastSwingTime = 0;
	private long pulseMs = 500;
	/**
	 * Built from pulseMs at field initialisation as {50, 450}. In the Android Vibrator pattern
	 * form this waits 50 ms, then vibrates for 450 ms.
	 */
	private long[] vibratePattern = { 50, pulseMs - 50, };
	/**
	 * Shared with the modifier classes: extendDuration times both blade phases and returnDuration
	 * the swing back to 0.
	 */
	float extendDuration = .6f;
	float returnDuration = .2f;
	private float swingDuration = .1f;
	/**
	 * True from swing start until ReturnRotationModifier finishes. swing and SaberTouchListener
	 * refuse new swings while it is set.
	 */
	boolean swinging = false;
	/**
	 * Degrees. swing multiplies this by side, so -1 gives -20 and 1 gives 20.
	 */
	private float swingAngle = 20f;
	Sprite centerGuide;
	Sprite verticalGuide;
	AlignedText attackLeftButton;
	AlignedText attackRightButton;
	AlignedText hitButton;
	private Sprite controlsToggleButton;

	RotationModifier returnModifier;
	private RotationModifier swingModifier;

	public SaberScene3(MainActivity activity) {
		super(activity);
		// A touch that starts on a touch area keeps going to that area for its later move and up
		// events.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		// Placeholder values; ignite and retract set the real ones through reset.
		heightModifier = new HeightScaleModifier(this, 1f, 1f, 1f, activity);
		widthModifier = new WidthScaleModifier(this, 1f, 1f, 1f, activity);
		// pivot
		pivotSprite = new Sprite(activity.cameraWidth / 2f - 22.5f,
				activity.cameraHeight - 205.65001f, 45, 205.65001f,
				activity.blockRegion, activity.vertexBufferManager);
		attachChild(pivotSprite);
		pivotSprite.setAlpha(0f);
		pivotSprite.setRotationCenter(pivotSprite.getWidth() / 2,
				pivotSprite.getHeight() / 2);
		// handle
		handleSprite = new SaberHandleSprite(this, 0, 0, 45, 205.65001f,
				bodyRegion, activity.vertexBufferManager, activity);
		pivotSprite.attachChild(handleSprite);
		handleSprite.setZIndex(2);
		registerTouchArea(handleSprite);
		// blade
		bladeSprite = new BladeSprite2(this,
				handleSprite.getWidth() / 2 - 310.5f / 2, -575.968f, 310.5f,
				625.968f, laserRegion, activity.vertexBufferManager,
				activity);
		pivotSprite.attachChild(bladeSprite);
		// Scale centre at mid-width and the bottom edge, since height * 20 / 20 is the full
		// height. Height growth therefore extends the blade upward from the handle, and width
		// changes stay symmetric.
		bladeSprite.setScaleCenter(bladeSprite.getWidth() / 2,
				bladeSprite.getHeight() * 20 / 20);
		bladeSprite.setZIndex(0);
		// Starts in the retracted end state, 0.1 wide and 0 tall, the same values retract leaves
		// behind.
		bladeSprite.setScale(0.1f, 0f);
		pivotSprite.sortChildren();
		// aim hitboxes
		centerGuide = new Sprite(activity.cameraWidth / 2f
				- activity.cameraHeight / 2f, activity.cameraHeight * 3 / 6f,
				activity.cameraHeight, 4, activity.lineTextureRegion,
				activity.vertexBufferManager);
		attachChild(centerGuide);
		centerGuide.setColor(activity.greyColor);
		centerGuide.setVisible(false);
		centerGuide.setZIndex(0);
		// vert
		verticalGuide = new Sprite(activity.cameraWidth / 2f + 2,
				activity.cameraHeight * 3 / 6f, activity.cameraHeight, 4,
				activity.lineTextureRegion, activity.vertexBufferManager);
		attachChild(verticalGuide);
		verticalGuide.setColor(activity.greyColor);
		verticalGuide.setVisible(false);
		verticalGuide.setZIndex(0);
		verticalGuide.setRotationCenter(0, 0);
		verticalGuide.setRotation(90f);
		// draw attackLeftButton hint
		attackLeftButton = new AlignedText(activity, 5,
				activity.cameraHeight * 3 / 6f + 4, "Attack left",
				activity.smallFont);
		attackLeftButton.setAlignedText("Attack left", 0);
		attachChild(attackLeftButton);
		attackLeftButton.setColor(activity.greyColor);
		attackLeftButton.setVisible(false);
		attackLeftButton.setZIndex(0);
		// attack-right
		// draw attackRightButton hint
		attackRightButton = new AlignedText(activity, activity.cameraWidth - 5,
				activity.cameraHeight * 3 / 6f + 4, "Attack right",
				activity.smallFont);
		attackRightButton.setAlignedText("Attack right", 2);
		attachChild(attackRightButton);
		attackRightButton.setColor(activity.greyColor);
		attackRightButton.setVisible(false);
		attackRightButton.setZIndex(0);
		// hit
		// draw hitButton hint
		hitButton = new AlignedText(activity, 5,
				activity.cameraHeight * 0 / 6f + 4, "Hit", activity.smallFont);
		hitButton.setAlignedText("Hit", 0);
		attachChild(hitButton);
		hitButton.setColor(activity.greyColor);
		hitButton.setVisible(false);
		hitButton.setZIndex(0);
		// draw controlsToggleButton
		controlsToggleButton = new ControlsToggleSprite(this, 0,
				activity.cameraHeight - 240, 60, 60, activity.toggleTextureRegion,
				activity.vertexBufferManager, activity);
		attachChild(controlsToggleButton);
		registerTouchArea(controlsToggleButton);
		controlsToggleButton.setZIndex(2);
		// swing
		returnModifier = new ReturnRotationModifier(this, 0, 0, 0, activity);
		swingModifier = new SwingRotationModifier3(this, 0, 0, 0, activity);
		// Touches on the registered buttons, which all return true, are taken by those areas and
		// do not reach this listener.
		setOnSceneTouchListener(new SaberTouchListener(this, activity));
		// idle tracker
		registerUpdateHandler(new IdleResetHandler(this, activity));
		sortChildren();
		refreshTile();
		refreshColor();
		// Moved to x = 5000, right of the camera's view, so this scene shows no tile selector
		// though the button still exists.
		tileButton.setX(5000);
	}

	@Override
	public void loadResources() {
		// Image and audio loads sit in separate try blocks, so a failed image still lets the
		// sounds load. A failure leaves the remaining fields null, which is why ignite, retract,
		// swing and spark check each sound.
		try {
			IInputStreamOpener source = new BodyImageOpener(this);
			IInputStreamOpener source2 = new LaserImageOpener(this);
			ITexture texture = new BitmapTexture(
					activity.activityRef.getTextureManager(), source);
			ITexture texture2 = new BitmapTexture(
					activity.activityRef.getTextureManager(), source2);
			texture.load();
			texture2.load();
			bodyRegion = TextureRegionFactory.extractFromTexture(texture);
			laserRegion = TextureRegionFactory.extractFromTexture(texture2);
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			workMusic = MusicFactory.createMusicFromAsset(
					activity.mEngine.getMusicManager(), activity.activityRef,
					"saber_4/work.ogg");
			// Loops the hum while the blade is lit; retract pauses it and ignite resumes it.
			workMusic.setLooping(true);
			swingSound1 = SoundFactory.createSoundFromAsset(
					activity.activityRef.getSoundManager(), activity.activityRef
							.getApplicationContext(), "saber_4/empty1.ogg");
			swingSound2 = SoundFactory.createSoundFromAsset(
					activity.activityRef.getSoundManager(), activity.activityRef
							.getApplicationContext(), "saber_4/empty2.ogg");
			swingSound3 = SoundFactory.createSoundFromAsset(
					activity.activityRef.getSoundManager(), activity.activityRef
							.getApplicationContext(), "saber_4/empty3.ogg");
			startSound = SoundFactory.createSoundFromAsset(
					activity.activityRef.getSoundManager(), activity.activityRef
							.getApplicationContext(), "saber_4/start.ogg");
			stopSound = SoundFactory.createSoundFromAsset(
					activity.activityRef.getSoundManager(), activity.activityRef
							.getApplicationContext(), "saber_4/stop.ogg");
			sparkSound = SoundFactory.createSoundFromAsset(
					activity.activityRef.getSoundManager(), activity.activityRef
							.getApplicationContext(), "saber_4/spark.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
		}
	}

	@Override
	public void ignite() {
		try {
			// Set first so HeightScaleModifier's finish sees the blade as lit and chains the
			// widening.
			active = true;
			if (startSound != null) {
				startSound.play();
			}
			if (workMusic != null && !workMusic.isPlaying()) {
				workMusic.play();
			}
			// Cancelling both and starting from the current scale lets an ignite break into a
			// retract. From scale 0.5 by 1, height holds at 1 for 0.75 s, then width grows from
			// 0.5 to 1 over 0.7 s.
			bladeSprite.unregisterEntityModifier(heightModifier);
			bladeSprite.unregisterEntityModifier(widthModifier);
			// Over 0.75 s (0.6 + 0.15) height goes to 1 with width held. HeightScaleModifier then
			// widens it.
			heightModifier.reset(extendDuration + .15f, bladeSprite.getScaleX(),
					bladeSprite.getScaleX(), bladeSprite.getScaleY(), 1f);
			bladeSprite.registerEntityModifier(heightModifier);
		} catch (Exception e) {
		}
	}

	@Override
	public void retract() {
		// Only a lit blade is retracted, but the torch is switched off at the end in every case.
		if (active) {
			try {
				active = false;
				// Stops a vibration pulse still running from a swing.
				activity.vibrator.cancel();
				if (stopSound != null) {
					stopSound.play();
				}
				if (workMusic != null && workMusic.isPlaying()) {
					workMusic.pause();
				}
				bladeSprite.unregisterEntityModifier(heightModifier);
				bladeSprite.unregisterEntityModifier(widthModifier);
				// Over 0.6 s width narrows to 0.1 with height held. WidthScaleModifier then
				// drops the height to 0.
				widthModifier.reset(extendDuration, bladeSprite.getScaleX(),
						.1f, bladeSprite.getScaleY(), bladeSprite.getScaleY());
				bladeSprite.registerEntityModifier(widthModifier);
			} catch (Exception e) {
			}
		}
		MainActivity.turnFlashOff(activity);
	}

	@Override
	public void refreshTile() {
		// TileCycleSprite keeps tileIndex in 0..4.
		tileButton.setCurrentTileIndex(activity.tileIndex);
	}

	@Override
	public void refreshColor() {
		// ColorCycleSprite keeps colorIndex in 0..6. Any other value leaves color unchanged.
		if (activity.colorIndex == 0) {
			color = activity.colorRed;
		}
		if (activity.colorIndex == 1) {
			color = activity.colorGreen;
		}
		if (activity.colorIndex == 2) {
			color = activity.colorBlue;
		}
		if (activity.colorIndex == 3) {
			color = activity.colorOrange;
		}
		if (activity.colorIndex == 4) {
			color = activity.colorCyan;
		}
		if (activity.colorIndex == 5) {
			color = activity.colorMagenta;
		}
		if (activity.colorIndex == 6) {
			color = activity.colorAmber;
		}
		// Tints only the blade; ColorCycleSprite then copies color onto its own button.
		bladeSprite.setColor(color);
	}

	@Override
	public void swing(int side) {
		if (swinging == false && active) {
			swinging = true;
			// Rotates from the current angle to 20 times side over 0.1 s. The start is normally 0,
			// because new swings wait for the return.
			pivotSprite.unregisterEntityModifier(swingModifier);
			swingModifier.reset(swingDuration, pivotSprite.getRotation(),
					swingAngle * side);
			pivotSprite.registerEntityModifier(swingModifier);
			// play a random swing sound
			int rand = activity.random.nextInt(3);
			if (rand == 0 && swingSound1 != null) {
				swingSound1.play();
			} else if (rand == 1 && swingSound2 != null) {
				swingSound2.play();
			} else if (rand == 2 && swingSound3 != null) {
				swingSound3.play();
			}
			// vibrate
			if (activity.vibrationEnabled) {
				// Repeat index -1 plays the pattern once.
				activity.vibrator.vibrate(vibratePattern, -1);
			}
		}
	}

	@Override
	public void spark() {
		if (sparkSound != null) {
			sparkSound.play();
		}
		// Recorded on every spark, with or without flash, and IdleResetHandler measures idle time
		// from it.
		activity.lastTapTime = System.currentTimeMillis();
		if (activity.hasFlash && activity.flashEnabled) {
			// Arms IdleResetHandler, which calls turnFlashOff once tapIntervalMillis has passed
			// since lastTapTime.
			activity.torchOn = true;
			MainActivity.turnFlashOn(activity);
		}
	}

}
