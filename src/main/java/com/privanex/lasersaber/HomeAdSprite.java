/*
 * Ad sprite that opens the advertised app's store page on a press and records the click. In every
 * case it dismisses the ad afterwards.
 */
package com.privanex.lasersaber;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class HomeAdSprite extends Sprite {
	
	private AdManager adManager;
	private MainActivity activity;

	HomeAdSprite(AdManager adManager, final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pSpriteVertexBufferObjectManager, MainActivity activity) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObjectManager);
		this.adManager = adManager; 
		this.activity = activity;
	}
		
	   @Override
	   public final boolean onAreaTouched(TouchEvent sceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	    	
	    	if(sceneTouchEvent.isActionDown()) {
	    		
	    		Uri uri;
	    		Intent goToDetail;
	    		
	    		try {
	    			// The store URI for the manager's package id carries a percent-encoded
	    			// referrer that tags the click.
	    			uri = Uri.parse("market://details?id=" + adManager.packageId + "&referrer=utm_source%3Dapps%26utm_term%3Dlaser_saber%26utm_campaign%3Dhome");
	    			goToDetail = new Intent(Intent.ACTION_VIEW, uri);
					// The activity starts only if some installed app can handle the intent. The
					// click is tracked only when it does.
					if(adManager.activity.getPackageManager().queryIntentActivities(goToDetail, 0).size() > 0) {
						adManager.activity.startActivity(goToDetail);
						adManager.activity.trackEvent("Home ad clicked", adManager.packageId);
					}
				} catch (Exception e) {
	    			// If anything in the try throws, the same page is tried again without the
	    			// referrer. An exception here is not caught.
	    			uri = Uri.parse("market://details?id=" + adManager.packageId);
	    			goToDetail = new Intent(Intent.ACTION_VIEW, uri);
					if(adManager.activity.getPackageManager().queryIntentActivities(goToDetail, 0).size() > 0) {
						adManager.activity.startActivity(goToDetail);
						adManager.activity.trackEvent("Home ad clicked", adManager.packageId);
					}
					
				}

				
				// Dismissal runs on every press, whether or not a store page opened.
				adManager.dismissAd();

	   		}	   
	        return true;
	   }	
	
}
