/*
 * Downloads the ad list text from the ad base address and expands it into the manager's ad list.
 * Afterwards it marks the list loaded and asks the manager to show an ad from it. Each name is
 * added as many times as its count, so a name with a larger count gets more entries in the list.
 */
package com.privanex.lasersaber;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

final class AdListFetcher extends AsyncTask
{

	
	private AdManager adManager;
	
    public AdListFetcher(AdManager adManager) {
    	this.adManager = adManager;
    }
	
	protected final Object doInBackground(Object[] params) {
		return downloadAdList((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		
		
		String text = (String) result;
		// A failed download yields the text as it was initialised in downloadAdList, with nothing
		// appended.
		if (text != "" && text != null) {
			
			try {
				// entries come in pairs: ad name followed by how many times to add it
				String[] temp = text.split(" ");
				int start = 0; 
				int qty = 0;
				// Example: "a 2 b 1" splits into a, 2, b, 1, which adds "a" twice and then "b"
				// once.
				while (start < temp.length) {
		    		
					try {
						// A count that is not a number becomes 0, so that name is skipped. A
						// trailing name with no count runs past the array and ends parsing.
						qty = Integer.parseInt(temp[start+1]);		    				
					} catch(NumberFormatException nfe) {qty = 0;} catch(ArrayIndexOutOfBoundsException aioobe) {
						MainActivity.logDebug("ArrayIndexOutOfBoundsException " + aioobe.toString());				    			
						break;			    			
					} catch(Exception e) {MainActivity.logDebug("Exception " + e.toString());break;}
					
					
					
					for(int i = 0; i < qty; i++) {
						try {
							adManager.adList.add(temp[start]);
						} catch(Exception e) {
							break;
						}
					}
					// Advances by two to the next name and count pair.
					start = start + 2;		    		
		    	} 
				
				// The list counts as loaded even when no entry was added, and showAdFromList runs
				// either way.
				if (adManager.adList != null) {adManager.adListLoaded = true;}
				adManager.showAdFromList();
			} catch(Exception e) {}
		}
		
	}

	protected final void onPreExecute() {}

	private String downloadAdList(String...args) {
		
		String text = "";
		BufferedReader in = null;
	    try {
	    	// The list file is home_ads.txt under the base address passed as the first argument.
	    	URL url = new URL(args[0] + "home_ads.txt");
	    	in = new BufferedReader(new InputStreamReader(url.openStream()));
	    	String inputLine;
	    	// Lines are joined with nothing between them, so a line break does not separate
	    	// tokens. Names and counts must be divided by spaces.
	    	while ((inputLine = in.readLine()) != null)
	    	text = text + inputLine;
	    	in.close();
	    } catch (MalformedURLException e) {
	    	MainActivity.logDebug("MalformedURLException e" + e.toString());
	    } catch (IOException e) {
	    	MainActivity.logDebug("IOException e" + e.toString());
	    } catch (Exception e) {
	    	MainActivity.logDebug("Exception e " + e.toString());
	    } finally {
	    	try { if (in != null) in.close(); } catch (IOException e) {}
	    }
        
            
        return text;
		
	}

}
