/*
 * Background thread that does nothing without a network. With one, it shows an ad from the already
 * parsed list, or starts AdListFetcher to download the list first.
 */
package com.privanex.lasersaber;

final class AdFetchThread extends Thread {

	private AdManager adManager;
	
	AdFetchThread(AdManager adManager) {
    	this.adManager = adManager;
    }
	
	
	 public final void run() {
    	
         if (adManager.activity.isNetworkAvailable()) {
        	 try {
        		 // AdListFetcher sets adListLoaded after parsing, so later runs skip the download.
        		 if (adManager.adListLoaded) {
        			 adManager.showAdFromList();
        		 } else {
        			 new AdListFetcher(adManager).execute(new String[]{AdManager.adBaseUrl});        	
        		 }       			 
        	} catch (Exception e) {}
         }
    	    	
	}
 
  
}
