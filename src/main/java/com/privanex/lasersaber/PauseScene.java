package com.privanex.lasersaber;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;

/**
 * A pause menu with two options. Continue, and go to main menu.
 */
public final class PauseScene extends Scene {

    /* # CONSTRUCTOR # */

    public PauseScene(final MainActivity activity) {
        super();
        // activity must be set before the buttons are built, because their constructors read
        // scene.activity to pass to AlignedText.
        this.activity = activity;
        /* # Set the background for the menu scene # */
        this.setBackground(new Background(1,1,1));
        /* # Continue button # */
        this.continueButton = new ContinueButton(this, MainActivity.cameraWidth / 2.0f,
                MainActivity.cameraHeight * 3 / 10.0f, "CONTINUE", activity.largeFont, activity);
        // Mode 1 goes with an x of half the camera width; the left-edge texts in GameScene use 0
        // and the right-edge one uses 2.
        this.continueButton.setAlignedText("CONTINUE", 1);
        this.continueButton.setColor(MainActivity.parseHexColor("31"),
                MainActivity.parseHexColor("e1"), MainActivity.parseHexColor("84"));
        attachChild(this.continueButton);
        // The skew center is the middle of the text as measured now, after the text is set.
        continueButton.setSkewCenter(continueButton.getWidth() / 2,
                continueButton.getHeight() / 2);
        this.continueButton.setZIndex(10);
        // Without this registration the scene never calls the button's onAreaTouched.
        this.registerTouchArea(this.continueButton);
        /* # Menu button # */
        this.menuButton = new MenuButton(this, MainActivity.cameraWidth / 2.0f,
                MainActivity.cameraHeight * 6 / 10.0f,
                "MENU", activity.largeFont, activity);
        this.menuButton.setAlignedText("MENU", 1);
        this.menuButton.setColor(MainActivity.parseHexColor("e8"),
                MainActivity.parseHexColor("a7"),
                MainActivity.parseHexColor("53"));
        attachChild(this.menuButton);
        // The skew center below comes from the unscaled width and height, so it is still the
        // middle of the text.
        this.menuButton.setScale(0.5f);
        menuButton.setSkewCenter(menuButton.getWidth() / 2,
                menuButton.getHeight() / 2);
        this.menuButton.setZIndex(10);
        this.registerTouchArea(this.menuButton);

    }

    /* # FUNCTIONS # */

    public final void show() {
        // The name is set before the engine switches to this scene.
        activity.currentSceneName = "continueScene";
        activity.mEngine.setScene(activity.pauseScene);
    }

    /* # VARIABLES # */
    final MainActivity activity;
    /** The text object on the menu button. **/
    private AlignedText menuButton;
    /** The text object on the continue button. **/
    private AlignedText continueButton;
}
