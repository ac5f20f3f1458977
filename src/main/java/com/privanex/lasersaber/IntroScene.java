/*
 * Intro scene with a full-screen background and a white bar near the bottom. animateLine shrinks
 * the bar away over five seconds using one reused scale modifier.
 */
package com.privanex.lasersaber;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public final class IntroScene extends Scene {
	
 private MainActivity activity;
 
 private Line line;
 
 private Sprite background;
 
 /**
  * Created once with zero duration. animateLine resets it instead of creating a new modifier each
  * time.
  */
 private ScaleModifier scaleModifier = new ScaleModifier(0, 0, 0);
 
 public IntroScene(MainActivity activity) {
       super();
       
       this.activity = activity;
       
       // The bar runs from 1/8 to 7/8 of the camera width, 100 above the bottom, and is 25 wide.
       line = new Line(MainActivity.cameraWidth/8, MainActivity.cameraHeight - 100, MainActivity.cameraWidth*7/8, MainActivity.cameraHeight - 100, 25, activity.getVertexBufferObjectManager());
       
       background = new IntroBackgroundSprite(this, 0, 0, MainActivity.cameraWidth, MainActivity.cameraHeight, 
    		   activity.introBackgroundRegion, activity.getVertexBufferObjectManager());
       
       attachChild(background);
       
       line.setColor(MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("ff"), MainActivity.parseHexColor("ff"));
       attachChild(line);
       line.setZIndex(11);
       // The scale centre's x equals the bar's length, 7/8 − 1/8 = 6/8 of the camera width. Scale
       // 0 keeps the bar hidden until animateLine runs.
       line.setScaleCenter(MainActivity.cameraWidth*6/8, 0);
       line.setScale(0);
       
      
       sortChildren();
 }
     public final void animateLine() {
	 
	 // Unregistering first means repeated calls never leave the modifier registered twice.
	 line.unregisterEntityModifier(scaleModifier);
	 // Over 5 seconds the x scale goes from 1 to 0 while y stays at 1, so the bar narrows toward
	 // its scale centre.
	 scaleModifier.reset(5, 1, 0, 1, 1);
	 line.registerEntityModifier(scaleModifier);
	 
     }
}
