/*
 * Answers a request from the cache on the handler's thread, wrapping the bitmap in a new drawable.
 */
package com.mivorio.dev316284.app306212;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class CachedBitmapRunnable implements Runnable {
	final BitmapLoadRunnable runnable;
	final BitmapRequest request;
	CachedBitmapRunnable(BitmapLoadRunnable runnable, BitmapRequest request) {
		this.runnable = runnable;
		this.request = request;
	}
	
	public final void run() {
		if (request.callback != null) {
			// The entry is read again here, as it may have gone since the worker checked it.
			Bitmap bmp = runnable.loader.cache.get(request.key);
			if (bmp != null) {
				request.callback.onBitmapLoaded(new BitmapDrawable(bmp));
			}
		}
	}
}
