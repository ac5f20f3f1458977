/*
 * Loading scene showing centred "LOADING..." text above a coloured frame that holds a white
 * progress bar. animateProgress shrinks the bar over 3.6 seconds with one reused scale modifier.
 */
package com.privanex.lasersaber;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public class LoadingScene extends Scene {
	
 /**
  * Package-private so other classes in the package can reach the bar and its modifier.
  */
 Sprite progressBar;
 ScaleModifier progressScale;
 private AlignedText loadingText;
 private Sprite progressBackground;
 private MainActivity activity;
 
 public LoadingScene(MainActivity activity) {
       super();
       
       this.activity = activity;
       setBackground(new Background(1, 1, 1));
       loadingText = new AlignedText(activity, MainActivity.cameraWidth/2, 350, "LOADING...", activity.largeFont);
	   // The text is built at half the camera width, and mode 1 then shifts it left by half its
	   // width to centre it.
	   loadingText.setAlignedText("LOADING...", 1);
	   loadingText.setColor(MainActivity.parseHexColor("31"), MainActivity.parseHexColor("e1"), MainActivity.parseHexColor("84"));
	   attachChild(loadingText);
	   loadingText.setZIndex(10);
	   
       // The frame sits 20 below the text, matches the text's width and is 30 high.
       progressBackground = new Sprite(MainActivity.cameraWidth/2 - loadingText.getWidth()/2, (loadingText.getY() + loadingText.getHeight() + 20), 
    		   loadingText.getWidth(), 30, activity.blockRegion, activity.vertexBufferManager);
       progressBackground.setColor(MainActivity.parseHexColor("31"), MainActivity.parseHexColor("e1"), MainActivity.parseHexColor("84"));
       attachChild(progressBackground);
       progressBackground.setZIndex(10);
		
       // The bar is inset by 5 on every side of the frame: it starts 5 further right and down, is
       // 10 narrower and is 20 high (30 − 10).
       progressBar = new Sprite(MainActivity.cameraWidth/2 - loadingText.getWidth()/2 + 5, (loadingText.getY() + loadingText.getHeight() + 20 + 5), 
    		   loadingText.getWidth() - 10, 20, activity.blockRegion, activity.vertexBufferManager);
       progressBar.setColor(1, 1, 1);
       attachChild(progressBar);
       progressBar.setZIndex(11);
       // With the scale centre at the right edge, shrinking in x pulls the bar toward its right
       // end.
       progressBar.setScaleCenter(progressBar.getWidth(), 0);
       	progressScale = new ScaleModifier(0, 0, 0);
   	 
       sortChildren();
 }
 
 public void animateProgress() {
 
	 // Unregistering before the reset avoids registering the same modifier twice on repeated
	 // calls.
	 progressBar.unregisterEntityModifier(progressScale);
	 // Over 3.6 seconds the x scale goes from 1 to 0 while y stays at 1.
	 progressScale.reset(3.6f, 1, 0, 1, 1);
	 progressBar.registerEntityModifier(progressScale);
	 
 }
}
