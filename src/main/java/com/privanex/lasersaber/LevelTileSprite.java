/*
 * Level tile that shows one frame of the weapon tile set and starts its level when pressed.
 */
package com.privanex.lasersaber;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

final class LevelTileSprite extends AnimatedSprite {
	
 private LevelSelectScene scene;
 private int levelIndex = 0;

 public LevelTileSprite(LevelSelectScene scene, final float pX, final float pY, int index) {
	  // The size is always 180 by 180. The scene sets which frame is shown.
	  super(pX, pY, 180, 180, scene.activity.animatedWeaponTiles, scene.activity.vertexBufferManager);
	  this.scene = scene;
	  this.levelIndex = index;
	  
 }
	
   @Override
   protected void preDraw(GLState pGLState, Camera pCamera) {
	   super.preDraw(pGLState, pCamera);
	   // Dithering is enabled on every draw after the base preDraw.
	   pGLState.enableDither();
   }
 
   @Override
   public final boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
    	
    	if(sceneTouchEvent.isActionDown()) {
    		  // Records the chosen level and hides the menu banner; maybeShowAd then shows that
    		  // game scene, after an ad when one is due.
    		  scene.activity.currentGameSceneIndex = this.levelIndex;
    		  scene.activity.gameSceneName = "gameScene";
    		  // The order matters: the state and the menu change first, so maybeShowAd acts on the
    		  // chosen level.
    		  scene.activity.showStartMenu();
    		  
    		  scene.activity.maybeShowAd();
    	}
      // Returning true consumes every touch on the tile.
      return true;
   }	
	
}
