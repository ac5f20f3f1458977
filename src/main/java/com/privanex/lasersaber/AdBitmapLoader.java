/*
 * Downloads one ad image in the background, then on the UI thread turns it into a texture and
 * replaces the home ad sprite with it. AdLoadRunnable starts it with an image name and a package
 * id. doInBackground fetches and decodes the PNG. onPostExecute builds the atlas, region and
 * sprite in the manager's shared fields, then marks the ad ready.
 */
package com.privanex.lasersaber;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.net.URL;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegionFactory;

final class AdBitmapLoader extends AsyncTask
{

	private AdManager adManager;
    /**
     * Replaced by the second task argument in downloadBitmap on the background thread, and copied
     * to the manager only after a successful load.
     */
    private String packageId = "com.example.illusion";
	
    public AdBitmapLoader(AdManager adManager) {
    	this.adManager = adManager;
    }
	
	protected final Object doInBackground(Object[] params) {
		return downloadBitmap((String[]) params);
	}

	/**
	 * Runs on the UI thread. A null bitmap means the download or decoding failed, so nothing
	 * changes. The image is also dropped while the home ads or promo scene is current, so the ad
	 * on screen is not swapped out here.
	 */
	protected final void onPostExecute(Object result) {
		
		Bitmap adBitmap = (Bitmap) result;
		if (adBitmap != null && !adManager.activity.currentSceneName.equals("homeAdsScene")  && !adManager.activity.currentSceneName.equals("promoScene")) {
			
			try
			{
				adManager.bitmapSource = null;
					
				adManager.bitmapSource = new AdBitmapTextureSource(adBitmap);
				if (adManager.textureAtlas != null) {
					// The previous atlas is unloaded before a new one is made, so its texture
					// memory is released first.
					adManager.textureAtlas.unload();
				    adManager.textureAtlas = null;
				}
				// The atlas is sized exactly to the bitmap and the source sits at 0,0, so the
				// region covers the whole image.
				adManager.textureAtlas = new BitmapTextureAtlas(adManager.activity.mEngine.getTextureManager(), adBitmap.getWidth(), adBitmap.getHeight());
				adManager.textureAtlas.addTextureAtlasSource(adManager.bitmapSource, 0, 0);
				adManager.textureAtlas.load();

				adManager.textureRegion = null;
				adManager.textureRegion = TextureRegionFactory.createFromSource(adManager.textureAtlas, adManager.bitmapSource, 0, 0);
				
				Log.d("MYLOG", "home ads loaded");
				
				// The old sprite is detached and disposed before its replacement is attached. The
				// z index of 21 only takes effect once sortChildren reorders the layer.
				adManager.activity.homeAds.adSprite.detachSelf();
				adManager.activity.homeAds.adSprite.dispose();
				adManager.activity.homeAds.adSprite = null;
				adManager.activity.homeAds.adSprite = new AdSprite(this, 0, 0, MainActivity.cameraWidth, MainActivity.cameraHeight, adManager.textureRegion, adManager.activity.vertexBufferManager);			
				adManager.activity.homeAds.adLayer.attachChild(adManager.activity.homeAds.adSprite);				
				adManager.activity.homeAds.adSprite.setZIndex(21);
				adManager.activity.homeAds.adLayer.sortChildren();
				
				adManager.packageId = packageId;
				// Reached only if every step above succeeded. An exception anywhere is swallowed
				// and leaves adReady untouched.
				adManager.adReady = true;
				adManager.refreshAdView(false);
				
			} catch (Exception e) {}
			


		}
		

	}

	protected final void onPreExecute() {}

	private Bitmap downloadBitmap(String...args) {
		
		adManager.adUrl = null;
		// Index 0 is the image name and index 1 the package id. For a name "spin" the address is
		// adBaseUrl followed by "spin.png".
		adManager.adUrl = AdManager.adBaseUrl + args[0] + ".png";
		packageId = args[1];
		
        adManager.adBitmap = null;
        try {
        
            adManager.adStream = null;
            adManager.adStream = new URL(adManager.adUrl).openStream();
            // decodeStream returns null for data it cannot decode, which onPostExecute treats like
            // a failed download.
            adManager.adBitmap = BitmapFactory.decodeStream(adManager.adStream);
            } 
            catch (Exception e1) {
            	e1.printStackTrace();
            } finally {
            	// The stream is closed whether or not decoding succeeded, and errors from close
            	// are ignored.
            	try { if (adManager.adStream != null) adManager.adStream.close(); } catch (Exception e2) {}
            }
            
        return adManager.adBitmap;
		
	}

}
