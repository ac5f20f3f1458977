/*
 * Routes touch-downs that reach the scene. With the blade lit, the top half of the screen calls
 * spark and the bottom half calls swing, with -1 left of centre and 1 right of it. Touches while
 * unlit do nothing.
 */
package com.privanex.lasersaber;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class SceneTouchHandler implements IOnSceneTouchListener{
	private SaberScene scene;
	private MainActivity activity;

	SceneTouchHandler(SaberScene pScene, MainActivity pActivity) {
		scene = pScene;
		activity = pActivity;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if(pSceneTouchEvent.isActionDown()){
			if(pSceneTouchEvent.getY()<MainActivity.cameraHeight/2f&&scene.active){
				scene.spark();
			}else if(scene.active){
					// A touch exactly at cameraWidth/2 counts as left.
					if(pSceneTouchEvent.getX()<=MainActivity.cameraWidth/2f&&!scene.swinging){
						scene.swing(-1);
				    }else if(pSceneTouchEvent.getX()>MainActivity.cameraWidth/2f&&!scene.swinging){
				    	scene.swing(1);
				    }
			}
		}
		return true;
	}
}
