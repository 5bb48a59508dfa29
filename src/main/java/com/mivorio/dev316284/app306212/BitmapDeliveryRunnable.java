/*
 * Hands a freshly decoded bitmap drawable to its request's callback; the loader's worker posts it
 * through the loader's handler, so the callback runs on that handler's thread.
 */
package com.mivorio.dev316284.app306212;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDeliveryRunnable implements Runnable {
	final BitmapLoadRunnable runnable;
	final BitmapRequest request;
	final BitmapDrawable drawable;
		
	BitmapDeliveryRunnable(BitmapLoadRunnable runnable, BitmapRequest request, BitmapDrawable drawable) {
		this.runnable = runnable;
		this.request = request;
		this.drawable = drawable;
	}
	
	@Override
	public final void run() {
		// A request without a callback is dropped silently.
		if (request.callback != null) {
			request.callback.onBitmapLoaded(drawable);
		}
	}
}
