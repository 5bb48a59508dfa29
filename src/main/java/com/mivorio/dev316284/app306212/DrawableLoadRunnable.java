/*
 * Background worker that drains the drawable loader's queue. A cached position is answered with a
 * CachedDrawableRunnable; any other position is read from the loader's TypedArray of images, then
 * cached and delivered through a DrawableDeliveryRunnable.
 */
package com.mivorio.dev316284.app306212;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class DrawableLoadRunnable implements Runnable {
	final DrawableLoader loader;
	DrawableLoadRunnable(DrawableLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public final void run() {
		// Holding this runnable's lock makes a replacement worker wait for an older one to finish
		// draining the shared queue.
		synchronized(this) {
			while (loader.queue.size() > 0) {
	        	DrawableRequest request = loader.queue.remove(0);
	        	if (request != null) {
	        		if (loader.cache.contains(request.position) && loader.cache.get(request.position) != null) {
	        			loader.handler.post(new CachedDrawableRunnable(this, request));
	            		continue;
	        		}
	        		Context context = null;
	        		TypedArray imgs = null;
	        		if (loader.contextRef != null) {
	        			context = loader.contextRef.get();
	        		}
	        		if (loader.imagesRef != null) {
	        			imgs = loader.imagesRef.get();
	        		}
	        		// A cleared images array is rebuilt from the context's resources before the
	        		// worker gives up on it.
	        		if (imgs == null && context != null) {
	        			Resources res = context.getResources();
	        			loader.setResources(res);
	        			if (loader.imagesRef != null) {
	        				imgs = loader.imagesRef.get();
	        			}
	        		}
	        		if (context != null && imgs != null && request != null) {
	        			// Positions outside the array, or at or above 16777215, are skipped with
	        			// no callback; for example, position 5 with a 4-entry array is dropped.
	        			if (request.position >= 0 && request.position < 16777215 && request.position < imgs.length()) {
	        				try {
	        					Drawable d = imgs.getDrawable(request.position);
	        					if (d != null) {
	        						loader.cache.put(request.position, d);
			        				loader.handler.post(new DrawableDeliveryRunnable(this, request, d));
			        			}
			        		} catch (Resources.NotFoundException nfe) {
			        		}
		        		}	
	        		}
	        	}
			}
		}
	}
}
