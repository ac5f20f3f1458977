package com.privanex.lasersaber;

/**
 * Builds every scene once the resources are in, then shows the start menu (any scene name other
 * than the game or options key makes showCurrentScene show it).
 */
final class SceneLoadingThread extends Thread {

	private MainActivity activity;

	SceneLoadingThread(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			while (!activity.resourcesLoaded) {
				sleep(20);
			}
		} catch (InterruptedException e) {
			return;
		}
		activity.initScenes();
		activity.gameSceneName = "startScene";
		activity.showCurrentScene();
	}
}
