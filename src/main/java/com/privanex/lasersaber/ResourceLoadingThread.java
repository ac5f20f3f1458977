package com.privanex.lasersaber;

/**
 * Loads the textures, fonts and sounds, then lets SceneLoadingThread go on.
 */
final class ResourceLoadingThread extends Thread {

	private MainActivity activity;

	ResourceLoadingThread(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			activity.loadTextures();
		} finally {
			activity.resourcesLoaded = true;
		}
	}
}
