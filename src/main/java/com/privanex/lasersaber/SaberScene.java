/*
 * Runs one saber: a hilt with upper and lower animated blade halves, all hung on an invisible
 * pivot at the screen centre, plus a toggleable HUD. Hilt touches call ignite or retract, which
 * grow or shrink both halves with reused scale modifiers. Other touches reach SceneTouchHandler,
 * which calls spark or swing, and swing turns the pivot with a reused rotation modifier. The
 * active and swinging flags, shared with the touch classes and modifiers, gate input. spark lights
 * the torch and stamps lastTapTime for IdleUpdateHandler. Sounds and the body texture come from
 * loadResources and may stay null.
 */
package com.privanex.lasersaber;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public final class SaberScene extends BaseSaberScene {

	private ITextureRegion bodyRegion;

	private Sound swing1Sound,swing2Sound,swing3Sound,startSound,stopSound,sparkSound;
	private Music workMusic;

	final MainActivity mainActivity;
	private long lastTime = 0;
	private long hitDelay = 500;
	/**
	 * Computed once at field initialisation from hitDelay, giving {50, 450}; later changes to
	 * hitDelay do not alter it.
	 */
	private long[] vibratePattern = {50, hitDelay-50};
	private float scaleDuration = 0.35f;
	private float flashScale = 0.2f;
	private float rotateDuration = 0.3f;
	/**
	 * Set by swing and SwingRotationModifier and cleared when a rotation modifier finishes; while
	 * true, new swings are refused.
	 */
	boolean swinging = false;
	/**
	 * Swing target in degrees, multiplied by the direction: -1 gives -180 and 1 gives 180.
	 */
	private float swingAngle = 180;

	/**
	 * One modifier per blade half, reset and re-registered on every ignite and retract instead of
	 * allocating new ones.
	 */
	private ScaleModifier upperScaleModifier, lowerScaleModifier;

	/**
	 * Transparent pivot for the whole saber; rotating it carries the hilt and both blade halves,
	 * since they are its children.
	 */
	Sprite bladeSprite;
	private Sprite touchBlade;
	private AnimatedSprite upperSprite,lowerSprite;
	Sprite leftHud,rightHud;
	AlignedText attackLeftLabel,attackRightLabel,hitLabel;
	private Sprite toggleSprite;

	private RotationModifier finishModifier, swingModifier;
 

	// ===========================================================
	// Constructors
	// ===========================================================

	public SaberScene(MainActivity activity) {
		// Set before the super call so it is already available while the base constructor runs.
		mainActivity = activity;
		super(activity);

		// With binding on, the moves and ups after a touch-down stay with the touch area that
		// received the down.
		setTouchAreaBindingOnActionDownEnabled(true);

		upperScaleModifier = new ScaleModifier(1, 1, 1);
		lowerScaleModifier = new ScaleModifier(1, 1, 1);

		// Centred on the camera: x = cameraWidth/2 - 12 and y = cameraHeight/2 - 80.16, half of
		// the 24 by 160.32 size.
		bladeSprite = new Sprite(MainActivity.cameraWidth/2f-24/2,MainActivity.cameraHeight/2f-160.32f/2,24,160.32f,activity.blockRegion,activity.vertexBufferManager);attachChild(bladeSprite);
		bladeSprite.setAlpha(0);
		// Rotating about the pivot's middle makes swings turn around the hilt's centre.
		bladeSprite.setRotationCenter(bladeSprite.getWidth()/2, bladeSprite.getHeight()/2);

		touchBlade = new BladeTouchSprite(this,0,0,24,160.32f,bodyRegion,activity.vertexBufferManager,activity);bladeSprite.attachChild(touchBlade);
		// Z index 2 against the halves' 0 draws the hilt over the blade ends that overlap it, once
		// sortChildren runs.
		touchBlade.setZIndex(2);
		registerTouchArea(touchBlade);


		// x = 24/2 - 57.36/2 = -16.68 centres the wider blade over the hilt.
		upperSprite = new UpperBladeSprite(this,touchBlade.getWidth()/2-57.36f/2,-320.7184f,57.36f,340.7184f,activity.animatedLaserTiles,activity.vertexBufferManager,activity);
		bladeSprite.attachChild(upperSprite);
		// 20*h/20 is simply the full height, so the upper half scales from its bottom edge and
		// grows upward out of the hilt.
		upperSprite.setScaleCenter(upperSprite.getWidth()/2, 20*upperSprite.getHeight()/20);
		upperSprite.setZIndex(0);
		// Starts at scale 0 so the blade is invisible until ignite.
		upperSprite.setScale(0, 0);
	

		lowerSprite = new LowerBladeSprite(this,touchBlade.getWidth()/2-57.36f/2,160.32f-20f,57.36f,340.7184f,activity.animatedLaserTiles,activity.vertexBufferManager,activity);
		bladeSprite.attachChild(lowerSprite);
		// Scale centre on the top edge, so the lower half grows downward from the hilt.
		lowerSprite.setScaleCenter(lowerSprite.getWidth()/2, 0*lowerSprite.getHeight()/20);
		lowerSprite.setZIndex(0);
		lowerSprite.setScale(0, 0);
		lowerSprite.setFlippedVertical(true);

		bladeSprite.sortChildren();

		// A line cameraHeight long and 4 thick at half the camera height, ending at the horizontal
		// centre.
		leftHud = new Sprite(MainActivity.cameraWidth/2f-MainActivity.cameraHeight/2f,MainActivity.cameraHeight*3/6f,MainActivity.cameraHeight,4,activity.lineTextureRegion,activity.vertexBufferManager);attachChild(leftHud);
		leftHud.setColor(activity.greyColor);
		leftHud.setVisible(false);
		leftHud.setZIndex(0);
		
		rightHud = new Sprite(MainActivity.cameraWidth/2f+2,MainActivity.cameraHeight*3/6f,MainActivity.cameraHeight,4,activity.lineTextureRegion,activity.vertexBufferManager);attachChild(rightHud);
		rightHud.setColor(activity.greyColor);
		rightHud.setVisible(false);
		rightHud.setZIndex(0);
		// Turned 90 degrees about its top-left corner, so it stands perpendicular to leftHud,
		// starting 2 units right of centre.
		rightHud.setRotationCenter(0, 0);
		rightHud.setRotation(90);
		
		attackLeftLabel = new AlignedText(activity,5,MainActivity.cameraHeight*3/6f+4,"Attack left", activity.smallFont);
		attackLeftLabel.setAlignedText("Attack left", 0);
		attachChild(attackLeftLabel);
		attackLeftLabel.setColor(activity.greyColor);
		attackLeftLabel.setVisible(false);
		attackLeftLabel.setZIndex(0);
		
		attackRightLabel = new AlignedText(activity,MainActivity.cameraWidth-5f,MainActivity.cameraHeight*3/6f+4,"Attack right", activity.smallFont);
		attackRightLabel.setAlignedText("Attack right", 2);
		attachChild(attackRightLabel);
		attackRightLabel.setColor(activity.greyColor);
		attackRightLabel.setVisible(false);
		attackRightLabel.setZIndex(0);
		
		// 0/6 places the Hit label 4 below the top edge, while the attack labels sit 4 below the
		// middle line.
		hitLabel = new AlignedText(activity,5,MainActivity.cameraHeight*0/6f+4,"Hit", activity.smallFont);
		hitLabel.setAlignedText("Hit", 0);
		attachChild(hitLabel);
		hitLabel.setColor(activity.greyColor);
		hitLabel.setVisible(false);
		hitLabel.setZIndex(0);


		// Registered as a touch area so its own onAreaTouched handles taps on it.
		toggleSprite = new HudToggleSprite(this,0,MainActivity.cameraHeight-240f,60,60,activity.toggleTextureRegion,activity.vertexBufferManager,activity);
		attachChild(toggleSprite);
		registerTouchArea(toggleSprite);
		toggleSprite.setZIndex(2);
		
	

		finishModifier = new FinishSwingModifier(this,0,0,0,activity); 

		// Zero placeholders; swing resets it with rotateDuration and the target angle before each
		// use.
		swingModifier = new SwingRotationModifier(this,0,0,0,activity); 		

		// Touches not taken by the hilt or the toggle go here, where their position picks spark or
		// swing.
		setOnSceneTouchListener(new SceneTouchHandler(this, activity));

		// Checked every frame to put the torch out once lastTapTime is older than
		// tapIntervalMillis.
		registerUpdateHandler(new IdleUpdateHandler(this, activity));

		// Applies all z indices at once; refreshTile and refreshColor then give the new sprites
		// the activity's current tile and colour.
		sortChildren();
		refreshTile();
		refreshColor();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public final void loadResources(){
		try{
		    // The texture reads its bitmap through BodyTextureOpener2, load hands it to the
		    // texture manager, and the region spans the whole image.
		    final ITexture bodyTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new BodyTextureOpener2(this)); 
		    bodyTexture.load();
		    this.bodyRegion = TextureRegionFactory.extractFromTexture(bodyTexture);
		}catch(IOException e){
		    // On failure the error is logged and bodyRegion stays null.
		    Debug.e(e);
		}
		// All the audio loads in one try, so one exception skips the rest: a failing empty2.ogg
		// leaves swing2Sound through sparkSound null, and each play call below checks for null.
		try {

			this.workMusic = MusicFactory.createMusicFromAsset(mainActivity.mEngine.getMusicManager(), mainActivity.activityRef, "saber_2/work.ogg");
			// Looped so the hum lasts while the blade is lit; retract pauses it and ignite plays
			// it again.
			this.workMusic.setLooping(true);
			this.swing1Sound = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "saber_2/empty1.ogg");
			this.swing2Sound = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "saber_2/empty2.ogg");
			this.swing3Sound = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "saber_2/empty3.ogg");
			this.startSound = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "saber_2/start.ogg");
			this.stopSound = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "saber_2/stop.ogg");
			this.sparkSound = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "saber_2/spark.ogg");
	
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final Exception e) {

		}

	}

	@Override
	public final void ignite(){
		try {
			// Set first, so spark and swing accept input while the halves are still growing.
			active = true;
			
			if (startSound!=null) {
				startSound.play();
			}
			if(workMusic != null)
				if(!workMusic.isPlaying())workMusic.play();
			
			// Unregistering first keeps the reused modifier from being attached twice. Resetting
			// from the current scale lets an interrupted retract reverse smoothly: a half at 0.4
			// grows to 1 over the full 0.35 s.
			upperSprite.unregisterEntityModifier(upperScaleModifier);
			upperScaleModifier.reset(scaleDuration, upperSprite.getScaleX(), 1, upperSprite.getScaleY(), 1);
			upperSprite.registerEntityModifier(upperScaleModifier);
			
			lowerSprite.unregisterEntityModifier(lowerScaleModifier);
			lowerScaleModifier.reset(scaleDuration, lowerSprite.getScaleX(), 1, lowerSprite.getScaleY(), 1);
			lowerSprite.registerEntityModifier(lowerScaleModifier);
			
		}catch (Exception e) {
		}

	}


	@Override
	public final void retract(){
		// An unlit saber skips the sound, music and shrinking, but turnFlashOff below still runs
		// in every case.
		if(active){
			try {
				active = false;
				// Stops any swing vibration still running.
				mainActivity.vibrator.cancel();
				if (stopSound!=null) {
					stopSound.play();
				}
				if(workMusic != null)
					if(workMusic.isPlaying()){
						workMusic.pause();
					}

				upperSprite.unregisterEntityModifier(upperScaleModifier);
				upperScaleModifier.reset(scaleDuration, upperSprite.getScaleX(), 0, upperSprite.getScaleY(), 0);
				upperSprite.registerEntityModifier(upperScaleModifier);

				lowerSprite.unregisterEntityModifier(lowerScaleModifier);
				lowerScaleModifier.reset(scaleDuration, lowerSprite.getScaleX(), 0, lowerSprite.getScaleY(), 0);
				lowerSprite.registerEntityModifier(lowerScaleModifier);
				
			}catch (Exception e) {
			}
		}
		MainActivity.turnFlashOff(mainActivity);
	}

	@Override
	public final void refreshTile(){
		
		// tileIndex must be a valid tile index for animatedLaserTiles.
		upperSprite.setCurrentTileIndex(mainActivity.tileIndex);
		lowerSprite.setCurrentTileIndex(mainActivity.tileIndex);

		tileButton.setCurrentTileIndex(mainActivity.tileIndex);
	}
	@Override
	public final void refreshColor(){

		// Each index matches at most one branch; an index outside 0 to 6 leaves color at its
		// previous value.
		if (mainActivity.colorIndex==0) {color = mainActivity.colorRed;}
		if (mainActivity.colorIndex==1) {color = mainActivity.colorGreen;}
		if (mainActivity.colorIndex==2) {color = mainActivity.colorBlue;}
		if (mainActivity.colorIndex==3) {color = mainActivity.colorOrange;}
		if (mainActivity.colorIndex==4) {color = mainActivity.colorCyan;}
		if (mainActivity.colorIndex==5) {color = mainActivity.colorMagenta;}
		if (mainActivity.colorIndex==6) {color = mainActivity.colorAmber;}

		upperSprite.setColor(color);
		lowerSprite.setColor(color);
	}

	@Override
	public final void swing(int pDirection){
		// No swing starts while one is running or while the blade is off.
		if(!swinging&&active){

			// Set at once, before the modifier starts, so a second touch in the same frame is
			// refused.
			swinging = true;


			bladeSprite.unregisterEntityModifier(swingModifier);
			// Rotates from the current angle to swingAngle times the direction, e.g. -1 reaches
			// -180 over 0.3 s, after which SwingRotationModifier snaps the pivot back to 0.
			swingModifier.reset(rotateDuration, bladeSprite.getRotation(), swingAngle*pDirection);
			bladeSprite.registerEntityModifier(swingModifier);
			// nextInt(3) gives 0, 1 or 2, choosing one of three swing sounds; if the chosen one is
			// null, none plays.
			int rand = mainActivity.random.nextInt(3);
			if (rand==0&&swing1Sound!=null) { swing1Sound.play(); }
			else if (rand==1&&swing2Sound!=null) { swing2Sound.play(); }
			else if(rand==2&&swing3Sound!= null) { swing3Sound.play(); }
			if (mainActivity.vibrationEnabled) {
				mainActivity.vibrator.vibrate(vibratePattern, -1);
			}
		}
	}

	@Override
	public final void spark(){
		if(sparkSound!=null){
			sparkSound.play();
		}
		// Stamps the time that IdleUpdateHandler measures against tapIntervalMillis to switch the
		// torch off.
		mainActivity.lastTapTime = System.currentTimeMillis();

		
		if(mainActivity.hasFlash)if(mainActivity.flashEnabled){
			// The flag lets the idle handler switch the torch off once, then clear it.
			mainActivity.torchOn = true;
			MainActivity.turnFlashOn(mainActivity);
			
		}
	}


}
