/*
 * Posts one AdLoadRunnable to the UI thread, then sleeps 10 ms and ends. It runs once, not in a
 * loop.
 */
package com.privanex.lasersaber;

final class UiPollThread extends Thread {

	/**
	 * Read by AdLoadRunnable to reach the manager and its activity.
	 */
	final AdManager adManager;
	
	UiPollThread(AdManager adManager) {
		this.adManager = adManager;
    }
	
	
	public final void run() {
    	
		try {			
			adManager.activity.runOnUiThread(new AdLoadRunnable(this));
			sleep(10);
		} catch (InterruptedException e) {
			
			e.printStackTrace();
		}
    	    	
	}
	
  
}
