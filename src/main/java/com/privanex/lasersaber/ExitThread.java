/*
 * Thread that posts FinishActivityRunnable to the UI thread, so the activity is finished there and
 * not on this thread.
 */
package com.privanex.lasersaber;

final class ExitThread extends Thread {

	final AdManager adManager;
	
	ExitThread(AdManager adManager) {
		this.adManager = adManager;
    }
	
	
	public final void run() {
    	
        adManager.activity.runOnUiThread(new FinishActivityRunnable(this));
    	    	
	}
	
  
}
