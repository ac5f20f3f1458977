/*
 * Builds and runs one saber: the constructor lays out a transparent arm sprite holding the body,
 * glow and blade, plus touch guides and reusable modifiers, while loadResources supplies the
 * textures and sounds. ignite and retract turn the blade on and off by resetting two shared blade
 * modifiers; swing, and the thrust in SceneTouchHandler2, move the arm while the busy flag shuts
 * out overlapping moves; spark plays a sound and may light the torch. The helper classes keep a
 * reference to this scene and read or write its package-level fields directly.
 */
package com.privanex.lasersaber;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class SaberScene2 extends BaseSaberScene {
	private Sprite laserSprite;
	/**
	 * Shared by ignite and retract and reset before each registration; its finish hook greys the
	 * glow once the blade is off.
	 */
	private ScaleModifier scaleModifier;
	private AlphaModifier alphaModifier;

	/**
	 * Carrier that the body, glow and blade are attached to, so the swing and thrust modifiers
	 * move all three together.
	 */
	Sprite armSprite;
	private Sprite bodySprite;
	
	Sprite glowSprite;
	
	private ITextureRegion bodyRegion;
	private ITextureRegion lampRegion;	
	private ITextureRegion laserRegion;
	
	private Music workMusic;
	private Sound startSound;
	private Sound stopSound;
	private Sound sparkSound;
	Sound emptySound1;
	Sound emptySound2;
	Sound emptySound3;
	
	final MainActivity activity;
	
	private long lastTime = 0;
	
	/**
	 * Android vibrator pattern: wait 50 ms, then buzz pulseDuration - 50 = 450 ms, so one pulse
	 * spans 500 ms; swing and the thrust pass -1 so it does not repeat.
	 */
	private long pulseDuration = 500;
	long[] vibrationPattern = {50, pulseDuration - 50};
	
	private float modifierDuration = .25f;
	/**
	 * Seconds for the arm's return leg; swingDuration below is the outward leg, so one swing or
	 * thrust takes 0.1 + 0.2 = 0.3 s.
	 */
	float returnDuration = .2f;
	float swingDuration = .1f;
	/**
	 * True from the start of a swing or thrust until its return modifier finishes; while set, new
	 * swings and thrusts are refused.
	 */
	boolean busy = false;
	/**
	 * Degrees the arm turns on a swing: rotation goes from its current value to -20, then back to
	 * 0.
	 */
	private float swingAngle = 20;
	
	float baseY = 0;
	float dimLevel = .2f;

	public SaberScene2(final MainActivity context) {
		// set before the base constructor, which loads the resources through it
		activity = context;
		super(context);
		
		// Keeps a touch bound to the area it went down on, so that finger's later events go to the
		// same sprite.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		
		scaleModifier = new DimScaleModifier(this, 1, 1, 1, context);
		
		alphaModifier = new AlphaModifier(1, 1, 1);
		
		// Centres the 60-wide arm horizontally (left edge = centre - 30) and puts its bottom on
		// the screen's bottom edge.
		armSprite = new Sprite(MainActivity.cameraWidth / 2f - 30, MainActivity.cameraHeight - 269.4f, 60, 269.4f, context.blockRegion, context.vertexBufferManager);
		
		this.attachChild(armSprite);
		armSprite.setAlpha(0);
		// Swings pivot about the arm's centre, (30, 134.7) in its own coordinates.
		armSprite.setRotationCenter(armSprite.getWidth() / 2, armSprite.getHeight() / 2);
		
		baseY = armSprite.getY();
		
		bodySprite = new BodySprite(this, 0, 0, 60, 269.4f, bodyRegion, context.vertexBufferManager, context);
		armSprite.attachChild(bodySprite);
		bodySprite.setZIndex(2);
		
		this.registerTouchArea(bodySprite);
		
		glowSprite = new GlowSprite(this, 0, 0, 60, 269.4f, lampRegion, context.vertexBufferManager, context);
		armSprite.attachChild(glowSprite);
		glowSprite.setZIndex(3);
		
		glowSprite.setAlpha(.7f);
		// Glow starts at the dimLevel grey, the same tint DimScaleModifier gives it after a
		// retract.
		glowSprite.setColor(dimLevel, dimLevel, dimLevel);
		
		// x = 60 / 2 - 90 - 22 = -82 in arm coordinates; LaserSprite keeps this x but fixes its
		// own y and size.
		laserSprite = new LaserSprite(this, bodySprite.getWidth() / 2 - 90 - 22, -397.19998f, 180, 417.2f + 40, laserRegion, context.vertexBufferManager, context);
		armSprite.attachChild(laserSprite);
		// Pivot at (2.6 × 180 / 4, 457.2) = (117, 457.2) on the blade's bottom edge, i.e. x = -82
		// + 117 = 35 in arm coordinates, so changing scale X widens or narrows the blade about
		// that vertical line.
		laserSprite.setScaleCenter(2.6f * laserSprite.getWidth() / 4, 20 * laserSprite.getHeight() / 20);
		laserSprite.setZIndex(0);
		
		laserSprite.setScale(0, 0);
		laserSprite.setAlpha(0);
		
		// Applies the z-indexes set above: the blade (0) draws first, then the body (2), then the
		// glow (3) on top.
		armSprite.sortChildren();

		horizontalBar = new Sprite(MainActivity.cameraWidth / 2f - MainActivity.cameraHeight / 2f, MainActivity.cameraHeight * 3 / 6f, MainActivity.cameraHeight, 4, context.lineTextureRegion, context.vertexBufferManager);
		this.attachChild(horizontalBar);
		horizontalBar.setColor(context.greyColor);
		horizontalBar.setVisible(false);
		horizontalBar.setZIndex(0);
		
		// Starts at mid height just right of centre; rotating 90 degrees about its own origin
		// turns it to run downward, splitting the lower half into left and right zones.
		verticalBar = new Sprite(MainActivity.cameraWidth / 2f + 2, MainActivity.cameraHeight * 3 / 6f, MainActivity.cameraHeight, 4, context.lineTextureRegion, context.vertexBufferManager);
		this.attachChild(verticalBar);
		verticalBar.setColor(context.greyColor);
		verticalBar.setVisible(false);
		verticalBar.setZIndex(0);
		verticalBar.setRotationCenter(0, 0);
		verticalBar.setRotation(90);
		
		// The three labels name the zones SceneTouchHandler2 uses: lower left swings, lower right
		// thrusts, and the upper half sparks ("Hit").
		attackLeftButton = new AlignedText(context, 5, 4 + MainActivity.cameraHeight * 3 / 6f, "Attack left", context.smallFont);
		attackLeftButton.setAlignedText("Attack left", 0);
		this.attachChild(attackLeftButton);
		attackLeftButton.setColor(context.greyColor);
		attackLeftButton.setVisible(false);
		attackLeftButton.setZIndex(0);
		
		attackForwardButton = new AlignedText(context, MainActivity.cameraWidth - 5, 4 + MainActivity.cameraHeight * 3 / 6f, "Attack forward", context.smallFont);
		attackForwardButton.setAlignedText("Attack forward", 2);
		this.attachChild(attackForwardButton);
		attackForwardButton.setColor(context.greyColor);
		attackForwardButton.setVisible(false);
		attackForwardButton.setZIndex(0);
		
		hitButton = new AlignedText(context, 5, 4 + MainActivity.cameraHeight * 0 / 6f, "Hit", context.smallFont);
		hitButton.setAlignedText("Hit", 0);
		this.attachChild(hitButton);
		hitButton.setColor(context.greyColor);
		hitButton.setVisible(false);
		hitButton.setZIndex(0);
		
		
		
		toggleSprite = new ToggleSprite(this, 0, MainActivity.cameraHeight - 240, 60, 60, context.toggleTextureRegion, context.vertexBufferManager, context);
		this.attachChild(toggleSprite);
		this.registerTouchArea(toggleSprite);
		toggleSprite.setZIndex(2);
		
		// Swing pair: swingRotation turns the arm out, its finish hook starts returnRotation, and
		// that one's finish clears busy; both are built with zero spans and reset before each use.
		returnRotation = new SwingEndModifier(this, 0, 0, 0, context);
		swingRotation = new SwingRotationModifier2(this, 0, 0, 0, context);
		
		// Thrust pair, built the same way: thrustMove runs out and starts returnMove, whose finish
		// clears busy.
		returnMove = new ThrustEndModifier(this, 0, 0, 0, 0, 0, context);
		thrustMove = new ThrustMoveModifier(this, 0, 0, 0, 0, 0, context);
		
		this.setOnSceneTouchListener(new SceneTouchHandler2(this, context));
		this.registerUpdateHandler(new IdleTimeoutHandler2(this, context));
		
		this.sortChildren();
		
		// Runs after the sprites exist, since both methods touch tileButton, laserSprite and
		// glowSprite.
		refreshTile();
		refreshColor();
		
		// tileButton is pushed off-screen and hidden, so it is never shown in this scene.
		tileButton.setX(5000);
		tileButton.setVisible(false);
	}

	@Override
	public void loadResources() {	
		try {		
			ITexture bodyTexture = new BitmapTexture(activity.activityRef.getTextureManager(),  new BodyTextureOpener3(this));
			ITexture laserTexture = new BitmapTexture(activity.activityRef.getTextureManager(),  new LaserTextureOpener(this));
			ITexture lampTexture = new BitmapTexture(activity.activityRef.getTextureManager(),  new LampTextureOpener(this));	
			
			bodyTexture.load();
			laserTexture.load();	
			lampTexture.load();
			
			bodyRegion = TextureRegionFactory.extractFromTexture(bodyTexture);
			laserRegion = TextureRegionFactory.extractFromTexture(laserTexture);		
			lampRegion = TextureRegionFactory.extractFromTexture(lampTexture);		
			
		} catch (IOException e) {
			// On a failed image the error is logged and all three regions stay null, since
			// extraction comes only after every texture is built.
			Debug.e(e);
			
		}
		try {
			workMusic = MusicFactory.createMusicFromAsset(activity.mEngine.getMusicManager(), activity.activityRef, "saber_3/work.ogg");
			workMusic.setLooping(true);

			emptySound1 = SoundFactory.createSoundFromAsset(activity.activityRef.getSoundManager(), activity.activityRef.getApplicationContext(), "saber_3/empty1.ogg");
			emptySound2 = SoundFactory.createSoundFromAsset(activity.activityRef.getSoundManager(), activity.activityRef.getApplicationContext(), "saber_3/empty2.ogg");
			emptySound3 = SoundFactory.createSoundFromAsset(activity.activityRef.getSoundManager(), activity.activityRef.getApplicationContext(), "saber_3/empty3.ogg");
			startSound = SoundFactory.createSoundFromAsset(activity.activityRef.getSoundManager(), activity.activityRef.getApplicationContext(), "saber_3/start.ogg");
			stopSound = SoundFactory.createSoundFromAsset(activity.activityRef.getSoundManager(), activity.activityRef.getApplicationContext(), "saber_3/stop.ogg");
			sparkSound = SoundFactory.createSoundFromAsset(activity.activityRef.getSoundManager(), activity.activityRef.getApplicationContext(), "saber_3/spark.ogg");
		} catch (IOException e) {
			// A missing sound leaves its field null; every play call in this class checks for null
			// first, so the saber just runs silent.
			e.printStackTrace();
		} catch (Exception e) {
			
		}
	}
	
	@Override
	public void ignite() {
		try {
			// Set first, so the scene counts as lit even if a later step throws.
			active = true;
			
			if (startSound != null)
				startSound.play();
			
			if (workMusic != null && !workMusic.isPlaying())
				workMusic.play();

			// Removing any ignite or retract run still on the blade before the reset means only
			// one instance of the shared modifier drives it.
			laserSprite.unregisterEntityModifier(scaleModifier);
			// Scale X from 0 to 1 with scale Y held at 1, over 0.25 s.
			scaleModifier.reset(modifierDuration, 0, 1, 1, 1);
			laserSprite.registerEntityModifier(scaleModifier);
			
			laserSprite.unregisterEntityModifier(alphaModifier);
			// Fades in from the blade's present alpha, so interrupting a retract does not flash it
			// to transparent first.
			alphaModifier.reset(modifierDuration, laserSprite.getAlpha(), 1);
			laserSprite.registerEntityModifier(alphaModifier);
			
			glowSprite.setColor(color);
		} catch (Exception e) {
			
		}
	}
	
	@Override
	public void retract() {	
		// An already-off saber is left alone, but turnFlashOff below still runs on every retract.
		if (active) {
			try {
				active = false;
				
				activity.vibrator.cancel();

				if (stopSound != null)
					stopSound.play();
				
				if (workMusic != null && workMusic.isPlaying())
					workMusic.pause();
				
				laserSprite.unregisterEntityModifier(scaleModifier);
				// Narrows X from its current value to 0 while Y goes to 1; DimScaleModifier greys
				// the glow when this ends.
				scaleModifier.reset(modifierDuration, laserSprite.getScaleX(), 0, laserSprite.getScaleY(), 1);
				laserSprite.registerEntityModifier(scaleModifier);
				
				laserSprite.unregisterEntityModifier(alphaModifier);
				alphaModifier.reset(modifierDuration, laserSprite.getAlpha(), 0);
				laserSprite.registerEntityModifier(alphaModifier);
			} catch (Exception e) {
				
			}
		}
		MainActivity.turnFlashOff(activity);
	}
	
	@Override
	public void refreshTile() {
		tileButton.setCurrentTileIndex(activity.tileIndex);
	}
	
	@Override
	public void refreshColor() {
		
		// colorIndex 0 to 6 picks the colour. Any other value keeps the previous colour.
		if (activity.colorIndex == 0)
			color = activity.colorRed;		
		if (activity.colorIndex == 1)
			color = activity.colorGreen;		
		if (activity.colorIndex == 2)
			color = activity.colorBlue;	
		if (activity.colorIndex == 3)
			color = activity.colorOrange;	
		if (activity.colorIndex == 4)
			color = activity.colorCyan;	
		if (activity.colorIndex == 5)
			color = activity.colorMagenta;	
		if (activity.colorIndex == 6)
			color = activity.colorAmber;
		
		// The blade always takes the colour; the glow does only while lit, since when off it stays
		// dimLevel grey.
		laserSprite.setColor(color);
		
		if (active) {
			glowSprite.setColor(color);
		}
	}
	
	RotationModifier returnRotation;
	private RotationModifier swingRotation;

	@Override
	public void swing(final int direction) {
		// Ignored while off or while a swing or thrust is still running.
		if (!busy && active) {
			// Set here as well as in the modifier's start hook, which only runs on the next
			// update, so a second tap before then is already refused.
			busy = true;
			
			armSprite.unregisterEntityModifier(swingRotation);
			// Turns from the current rotation to -20 degrees over 0.1 s; SwingRotationModifier2
			// then queues the return to 0.
			swingRotation.reset(swingDuration, armSprite.getRotation(), -swingAngle);
			armSprite.registerEntityModifier(swingRotation);
			
			int rnd2 = activity.random.nextInt(3);
			
			if (rnd2 == 0 && emptySound1 != null)
				emptySound1.play();
			else if (rnd2 == 1 && emptySound2 != null)
				emptySound2.play();
			else if (rnd2 == 2 && emptySound3 != null)
				emptySound3.play();
			
			if (activity.vibrationEnabled) {
				activity.vibrator.vibrate(vibrationPattern, -1);
	        }
		}
	}
	
	@Override
	public void spark() {
		if (sparkSound != null)
			sparkSound.play();
		
		// IdleTimeoutHandler2 measures idle time from this stamp.
		activity.lastTapTime = System.currentTimeMillis();
        if (activity.hasFlash && activity.flashEnabled) {
	        // This lights the torch once; IdleTimeoutHandler2 puts it out after the idle interval.
	        activity.torchOn = true;
	        
			MainActivity.turnFlashOn(activity);						
        }
	}

	Sprite verticalBar;
	Sprite horizontalBar;
	AlignedText attackLeftButton;
	AlignedText attackForwardButton;
	AlignedText hitButton;
	private Sprite toggleSprite;
	
	MoveModifier returnMove;
	MoveModifier thrustMove;

}
