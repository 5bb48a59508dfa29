/*
 * Background worker that drains the loader's request queue. A key already in the cache is answered
 * by posting a CachedBitmapRunnable; any other key is opened as an asset, decoded, stored in the
 * cache and posted as a BitmapDeliveryRunnable.
 */
package com.mivorio.dev316284.app306212;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class BitmapLoadRunnable implements Runnable {
	final BitmapLoader loader;
	BitmapLoadRunnable(BitmapLoader loader) {
		this.loader = loader;
	}
	
	public final void run() {
		// Holding this runnable's lock makes a newly started worker on the same runnable wait
		// until an older one has finished draining.
		synchronized(this) {
			while (loader.queue.size() > 0) {
	        	BitmapRequest request = loader.queue.remove(0);
	        	// The entry must also still hold a bitmap, so a key whose bitmap is gone is loaded
	        	// again.
	        	if (loader.cache.contains(request.key) && loader.cache.get(request.key) != null) {
	        		loader.handler.post(new CachedBitmapRunnable(this, request));
	        		continue;
	        	}
	        	
	        	Context context = null;
	        	if (loader.contextRef != null) {
	        		context = loader.contextRef.get();
	        	}
	        	// Without a live context the request is dropped and its callback never fires.
	        	if (context != null) {
	        		InputStream is = null;
	        		try {
	        			is = context.getResources().getAssets().open(request.key);
	        			final Bitmap bmp = ImageUtils.decodeSampledBitmap(is);
	        			// A failed open or decode posts nothing, so that key's callback never
	        			// fires.
	        			if (bmp != null) {
		        			loader.cache.put(request.key, bmp);
		        			final BitmapDrawable result = new BitmapDrawable(context.getResources(), bmp); 
		        			loader.handler.post(new BitmapDeliveryRunnable(this, request, result));
	        			}
	        		} catch (IOException ioe) {	        			
	        		} finally {
	        			if (is != null) {
	        				try {
	        					is.close();
	        				} catch(IOException ioe) {	        					
	        				}
	        			}
	        		}
	        	}
	        }
		}
	}
}
