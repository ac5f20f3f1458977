package com.privanex.lasersaber;

import java.io.IOException;

import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

/**
 * The scene for light saber mode.
 *
 * <p>Inside this class we can find swing of the
 * light saber.
 *
 * @see BaseSaberScene
 */
public final class GameScene extends BaseSaberScene {

    /* # Constructor # */

    public GameScene(final MainActivity activity) {
        super(activity);
        // bodyRegion is only assigned in loadResources; if that has not run or failed, the hilt
        // below gets a null region.
        this.mainActivity = activity;
        /* # Enable touch on touch areas # */
        this.setTouchAreaBindingOnActionDownEnabled(true);
        // A placeholder that ignite and retract reset before every registration.
        scaleModifier = new ScaleModifier(1, 1, 1);
        /* # Create the bladeSprite from the texture region # */
        this.bladeSprite = new Sprite((MainActivity.cameraWidth / 2.0f) - 21,
                MainActivity.cameraHeight - 250.32f,
                42,
                250.32f,
                activity.blockRegion,
                activity.vertexBufferManager);
        // x = cameraWidth / 2 - 21 with width 42 centers the container, and y = cameraHeight -
        // 250.32 puts its bottom on the screen's bottom edge. A width of 480 gives x = 219.
        this.attachChild(bladeSprite);
        // Only the container's own texture is hidden. The hilt and flame are separate children and
        // keep their own alpha.
        bladeSprite.setAlpha(0);
        // Swings pivot around (21, 125.16), the middle of the 42 x 250.32 container.
        bladeSprite.setRotationCenter(bladeSprite.getWidth() / 2, bladeSprite.getHeight() / 2);
        /* # Create the bodySprite from the texture region # */
        bodySprite = new SaberSprite(this, 0, 0, 42,
                250.32f,
                this.bodyRegion,
                activity.vertexBufferManager,
                activity);
        // As a child of the container, the hilt rotates with every swing, and at (0, 0) it covers
        // the container exactly.
        this.bladeSprite.attachChild(bodySprite);
        bodySprite.setZIndex(2);
        // The hilt is the touch area that ignites and retracts the saber.
        this.registerTouchArea(bodySprite);
        /* # Create the flameSprite from the texture region # */
        this.flameSprite = new BladeSprite(this, bodySprite.getWidth() / 2 - 50.190002f,
                -546.25726f,
                100.380005f,
                596.25726f,
                activity.animatedLaserTiles,
                activity.vertexBufferManager,
                activity);
        bladeSprite.attachChild(flameSprite);
        // The scale center is the bottom middle (50.19, 596.26), so the flame grows upward from
        // the hilt. height * 20 / 20 is just the full height.
        flameSprite.setScaleCenter(flameSprite.getWidth() / 2, flameSprite.getHeight()
                * 20 / 20);
        this.flameSprite.setZIndex(0);
        // A scale of 0 keeps the flame hidden until ignite scales it to 1.
        this.flameSprite.setScale(0, 0);
        // This re-sort is needed so the flame (z 0) is drawn behind the hilt (z 2).
        bladeSprite.sortChildren();
        /* # Create the guide # */
        this.guideHorizontal = new Sprite((MainActivity.cameraWidth / 2.0f) - (MainActivity.cameraHeight / 2.0f),
                MainActivity.cameraHeight * 3 / 6.0f,
                MainActivity.cameraHeight,
                4,
                activity.lineTextureRegion,
                activity.vertexBufferManager);
        this.attachChild(guideHorizontal);
        this.guideHorizontal.setColor(activity.greyColor);
        this.guideHorizontal.setVisible(false);
        this.guideHorizontal.setZIndex(0);
        // Rotating 90 degrees about the top-left corner turns the 4-unit thickness sideways. The
        // +2 offset then centers the line on cameraWidth / 2, and it runs down from mid height.
        this.guideVertical = new Sprite((MainActivity.cameraWidth / 2.0f) + 2,
                MainActivity.cameraHeight * 3 / 6.0f,
                MainActivity.cameraHeight,
                4,
                activity.lineTextureRegion,
                activity.vertexBufferManager);
        this.attachChild(guideVertical);
        this.guideVertical.setColor(activity.greyColor);
        this.guideVertical.setVisible(false);
        this.guideVertical.setZIndex(0);
        this.guideVertical.setRotationCenter(0, 0);
        this.guideVertical.setRotation(90);
        /* # Create text attack left # */
        this.attackLeftButton = new AlignedText(activity, 5,
                MainActivity.cameraHeight * 3 / 6.0f + 4,
                "Attack left", activity.smallFont);
        this.attackLeftButton.setAlignedText("Attack left", 0);
        this.attachChild(attackLeftButton);
        this.attackLeftButton.setColor(activity.greyColor);
        this.attackLeftButton.setVisible(false);
        this.attackLeftButton.setZIndex(0);
        /* # Create text attack right # */
        this.attackRightButton = new AlignedText(activity, MainActivity.cameraWidth - 5,
                MainActivity.cameraHeight * 3 / 6.0f + 4,
                "Attack right", activity.smallFont);
        this.attackRightButton.setAlignedText("Attack right", 2);
        this.attachChild(attackRightButton);
        this.attackRightButton.setColor(activity.greyColor);
        this.attackRightButton.setVisible(false);
        this.attackRightButton.setZIndex(0);
        /* # Create text hit button # */
        this.hitButton = new AlignedText(activity, 5,
                MainActivity.cameraHeight * 0 / 6.0f + 4,
                "Hit", activity.smallFont);
        this.hitButton.setAlignedText("Hit", 0);
        this.attachChild(hitButton);
        this.hitButton.setColor(activity.greyColor);
        this.hitButton.setVisible(false);
        this.hitButton.setZIndex(0);
        /* # Create the toggle button from the texture region # */
        this.toggleButton = new ToggleButton(this, 0,
                MainActivity.cameraHeight - 240,
                60,
                60, 
                activity.toggleTextureRegion,
                activity.vertexBufferManager,
                activity);
        this.attachChild(toggleButton);
        this.registerTouchArea(toggleButton);
        this.toggleButton.setZIndex(2);
        /* # The modifier that rotates the blade back after a swing # */
        returnModifier = new SwingReturnEndModifier(this, 0, 0, 0,
                activity);
        /* # The swing modifier, which starts the return modifier when it finishes # */
        swingModifier = new SwingStartModifier(this, 0, 0, 0,
                activity);
        /* # Create the scene touch listener # */
        this.setOnSceneTouchListener(new GameSceneTouchListener(this, activity));
        /* # Idle timeout handler # */
        this.registerUpdateHandler(new IdleTimeoutHandler(this, activity));
        /* # Update z buffer index # */
        this.sortChildren();
        /* # Apply the current tile and color # */
        this.refreshTile();
        // Called last because it needs flameSprite.
        this.refreshColor();
    }

    /* # FUNCTIONS # */

    /**
     * {@inheritDoc}
     *
     * <p>GameScene retrieves the body texture from our actual scene not the main activity loader.
     */
    @Override
    public final void loadResources() {
        try {
            // If the asset cannot be opened, the error is only logged and bodyRegion stays as it
            // was.
            final ITexture texture = new BitmapTexture(activity.activityRef.getTextureManager(),
                    new BodyTextureOpener(this));
            texture.load();
            this.bodyRegion = TextureRegionFactory.extractFromTexture(texture);
        } catch (final IOException e) {
            Debug.e(e);
        }
    }

    /** {@inheritDoc}. **/
    @Override
    public final void ignite() {
        try {
            // active is set first, so the scene counts as ignited even if a later step throws and
            // the exception is swallowed.
            this.active = true;
            if (mainActivity.soundStart != null) {
                mainActivity.soundStart.play();
            }
            if (mainActivity.backgroundMusic != null) {
                // The music only starts when it is not already playing, so igniting again does not
                // restart it.
                if (!mainActivity.backgroundMusic.isPlaying()) {
                    mainActivity.backgroundMusic.play();
                }
            }
            // The modifier is unregistered before reset so it is never registered twice. Starting
            // from the current scale lets an ignite mid-retract continue smoothly: at scale 0.4 it
            // grows 0.4 to 1 over scaleFrom = 0.5 s.
            flameSprite.unregisterEntityModifier(scaleModifier);
            scaleModifier.reset(scaleFrom, flameSprite.getScaleX(), 1, flameSprite.getScaleY(), 1);
            flameSprite.registerEntityModifier(scaleModifier);
        } catch (Exception e) {}
    }

    /** {@inheritDoc}. **/
    @Override
    public final void retract() {
        // The guard keeps a repeated retract from replaying the sound and restarting the shrink.
        // turnFlashOff below still runs on every call.
        if (this.active) {
            try {
                this.active = false;
                // This stops any swing vibration still running.
                mainActivity.vibrator.cancel();
                if (mainActivity.soundStop != null) {
                    mainActivity.soundStop.play();
                }
                if (mainActivity.backgroundMusic != null) {
                    if (mainActivity.backgroundMusic.isPlaying()) {
                        // The music is paused rather than stopped, so the next ignite resumes it.
                        mainActivity.backgroundMusic.pause();
                    }
                }
                flameSprite.unregisterEntityModifier(scaleModifier);
                scaleModifier.reset(scaleFrom, flameSprite.getScaleX(), 0, flameSprite.getScaleY(), 0);
                flameSprite.registerEntityModifier(scaleModifier);
            } catch (Exception e) {}
        }
        MainActivity.turnFlashOff(mainActivity);
    }

    /** {@inheritDoc}. **/
    @Override
    public final void refreshTile() {
        flameSprite.setCurrentTileIndex(mainActivity.tileIndex);
        tileButton.setCurrentTileIndex(mainActivity.tileIndex);
    }

    /** {@inheritDoc}. **/
    @Override
    public final void refreshColor() {
        // Only colorIndex values 0 to 6 change the color. Any other value keeps the previous
        // one.
        if (mainActivity.colorIndex == 0) {
            super.color = mainActivity.colorRed;
        }
        if (mainActivity.colorIndex == 1) {
            super.color = mainActivity.colorGreen;
        }
        if (mainActivity.colorIndex == 2) {
            super.color = mainActivity.colorBlue;
        }
        if (mainActivity.colorIndex == 3) {
            super.color = mainActivity.colorOrange;
        }
        if (mainActivity.colorIndex == 4) {
            super.color = mainActivity.colorCyan;
        }
        if (mainActivity.colorIndex == 5) {
            super.color = mainActivity.colorMagenta;
        }
        if (mainActivity.colorIndex == 6) {
            super.color = mainActivity.colorAmber;
        }
        flameSprite.setColor(super.color);
    }

    /**
     * Swing the lightsaber.
     *
     * @param direction - the direction of the swing.
     */
    @Override
    public final void swing(final int direction) {
        // A swing is ignored while one is already running or while the saber is retracted.
        // swinging is cleared only when the return modifier finishes.
        if (!this.swinging && this.active) {
            this.swinging = true;
            this.bladeSprite.unregisterEntityModifier(swingModifier);
            // The target angle is absolute, not relative: direction -1 or 1 gives -20 or 20
            // degrees, starting from the current rotation.
            swingModifier.reset(swingDuration, bladeSprite.getRotation(), swingAngle * direction);
            this.bladeSprite.registerEntityModifier(swingModifier);
            // nextInt(3) returns 0, 1 or 2. If the chosen sound is null, the swing plays no sound;
            // there is no fallback to another sound.
            final int localRandom = mainActivity.random.nextInt(3);
            if (localRandom == 0 && mainActivity.soundEmpty11 != null) {
                mainActivity.soundEmpty11.play();
            } else if (localRandom == 1 && mainActivity.soundEmpty22 != null) {
                mainActivity.soundEmpty22.play();
            } else if (localRandom == 2 && mainActivity.soundEmpty33 != null) {
                mainActivity.soundEmpty33.play();
            }
            if (mainActivity.vibrationEnabled) {
                // The pattern {50, 450} waits 50 ms and then vibrates for 450 ms. A repeat index
                // of -1 plays it once.
                mainActivity.vibrator.vibrate(vibratePattern, -1);
            }
        }
    }

    /** {@inheritDoc}. **/
    @Override
    public final void spark() {
        if (mainActivity.soundSpark != null) {
            mainActivity.soundSpark.play();
        }
        // IdleTimeoutHandler measures its interval from this time, so every spark restarts the
        // wait.
        mainActivity.lastTapTime = System.currentTimeMillis();
        if (mainActivity.hasFlash && mainActivity.flashEnabled) {
            // The flag set here is what IdleTimeoutHandler later clears before calling
            // turnFlashOff.
            mainActivity.torchOn = true;
            MainActivity.turnFlashOn(mainActivity);
        }
    }

    /* # VARIABLES # */
    /** A reference to the main Activity class. **/
    final MainActivity mainActivity;
    private long timeStamp = 0;
    /** The length used to build the vibration pattern, in milliseconds. **/
    private long vibrateLength = 500;
    /** The vibration pattern to use when the phone vibrates. **/
    private long[] vibratePattern = {50, vibrateLength - 50};
    /** The texture region for the lightsaber body. **/
    private ITextureRegion bodyRegion;
    /** The duration in seconds of the ignite and retract scale modifier. **/
    private float scaleFrom = 0.5f;
    /** The duration in seconds of the return rotation after a swing. **/
    float rotationFrom = 0.2f;
    /** The duration in seconds for each swing. **/
    private float swingDuration = 0.1f;
    /** Whether or not the light saber is currently swing or not. **/
    boolean swinging = false;
    /** The number of degrees the lightsaber will swing. **/
    private float swingAngle = 20;
    /** The hilt of the lightsaber. **/
    private Sprite bodySprite;
    /** The invisible container that holds and rotates the hilt and the flame. **/
    Sprite bladeSprite;
    /** The flame around the lightsaber, named blade here. **/
    private AnimatedSprite flameSprite;
    /** The scale modifier for the flame sprite. **/
    private ScaleModifier scaleModifier;
    /** The modifier that rotates the saber blade. **/
    private RotationModifier swingModifier;
    /** The modifier that sets the saber blade rotation to 0 degrees or facing straight up. **/
    RotationModifier returnModifier;
    /* The buttons that appear when we toggle on the guidelines. */
    /** The horizontal guide. **/
    Sprite guideHorizontal;
    /** The vertical guide. **/
    Sprite guideVertical;
    /** The text with the left button attack. **/
    AlignedText attackLeftButton;
    /** The text with the right button attack. **/
    AlignedText attackRightButton;
    /** The text with the top hit button. **/
    AlignedText hitButton;
    /** The toggle button to toggle on and off the guidelines. **/
    private Sprite toggleButton;
}
