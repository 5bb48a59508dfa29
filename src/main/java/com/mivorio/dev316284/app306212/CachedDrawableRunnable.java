/*
 * Delivers a cached drawable for a position to the request's callback, reading the cache again
 * when it runs and skipping a missing entry.
 */
package com.mivorio.dev316284.app306212;

import android.graphics.drawable.Drawable;

final class CachedDrawableRunnable implements Runnable {
	final DrawableLoadRunnable runnable;
	final DrawableRequest request;
	
	CachedDrawableRunnable(DrawableLoadRunnable runnable, DrawableRequest request) {
		this.runnable = runnable;
		this.request = request;
	}

	public final void run() {
		if (request.callback != null) {
			Drawable d = runnable.loader.cache.get(request.position);
			if (d != null) {
				request.callback.onDrawableLoaded(d);
			}
		}
	}
}
