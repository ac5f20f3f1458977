/*
 * UI-thread task posted by UiPollThread. With the network up and an image name chosen, it starts
 * AdBitmapLoader for that image.
 */
package com.privanex.lasersaber;

final class AdLoadRunnable implements Runnable {

	private UiPollThread pollThread;
	
	AdLoadRunnable(UiPollThread pollThread) {
    	this.pollThread = pollThread;
    }
	
	public final void run() {
		if (pollThread.adManager.activity.isNetworkAvailable()) {
    	
	        try {
	        	if(pollThread.adManager.adImageName != null) {
	        		// The argument order matters: AdBitmapLoader reads index 0 as the image name
	        		// and index 1 as the package id.
	        		new AdBitmapLoader(pollThread.adManager).execute(new String[]{pollThread.adManager.adImageName, pollThread.adManager.adPackageId});
	        	}
				
			} catch (Exception e){}
		}
	}
}
