/*
 * UI-thread task that finishes the activity, reached through the ExitThread that posted it.
 */
package com.privanex.lasersaber;

final class FinishActivityRunnable implements Runnable {

	private ExitThread exitThread;
	
	FinishActivityRunnable(ExitThread exitThread) {
    	this.exitThread = exitThread;
    }
	
	public final void run() {
    	
        exitThread.adManager.activity.finish();
    	
	}
}
