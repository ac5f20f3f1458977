/*
 * Turns a finger landing on the scene into an action while the saber is lit: the upper half
 * sparks, the lower left swings, and the lower right thrusts the arm upward with a random swing
 * sound and vibration, as swing does. It always returns true, consuming every touch.
 */
package com.privanex.lasersaber;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class SceneTouchHandler2 implements IOnSceneTouchListener {
	private SaberScene2 scene;
	private MainActivity activity;

	SceneTouchHandler2(SaberScene2 scene, MainActivity activity) {
		this.scene = scene;
		this.activity = activity;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			// A y exactly at half height falls to the lower, swing-or-thrust branch.
			if (pSceneTouchEvent.getY() < MainActivity.cameraHeight / 2f && scene.active)
				scene.spark();
			else if (scene.active) {
				if (pSceneTouchEvent.getX() <= MainActivity.cameraWidth / 2f && !scene.busy)
					scene.swing(-1);
				else if (pSceneTouchEvent.getX() > MainActivity.cameraWidth / 2f && !scene.busy 
						&& !scene.busy && scene.active) {					
					scene.busy = true;
					
					scene.armSprite.unregisterEntityModifier(scene.thrustMove);
					// Keeps x and moves y from where the arm is to 160 above its resting baseY
					// over swingDuration; ThrustMoveModifier then starts the trip back.
					scene.thrustMove.reset(scene.swingDuration, scene.armSprite.getX(), scene.armSprite.getX(), scene.armSprite.getY(), scene.baseY - 160);
					scene.armSprite.registerEntityModifier(scene.thrustMove);
					
					int rnd2 = scene.activity.random.nextInt(3);
					
					if (rnd2 == 0 && scene.emptySound1 != null)
						scene.emptySound1.play();
					else if (rnd2 == 1 && scene.emptySound2 != null)
						scene.emptySound2.play();
					else if (rnd2 == 2 && scene.emptySound3 != null)
						scene.emptySound3.play();
					
					if (scene.activity.vibrationEnabled) {
						scene.activity.vibrator.vibrate(scene.vibrationPattern, -1);
			        }
				}
			}
		}
		return true;
	}
}
