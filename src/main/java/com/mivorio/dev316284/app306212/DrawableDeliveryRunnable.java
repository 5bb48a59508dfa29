/*
 * Hands a newly loaded drawable to its request's callback; the drawable worker posts it through
 * the loader's handler, and a request without a callback is skipped.
 */
package com.mivorio.dev316284.app306212;

import android.graphics.drawable.Drawable;

final class DrawableDeliveryRunnable implements Runnable {
	final DrawableLoadRunnable runnable;
	final DrawableRequest request;
	final Drawable drawable;
	
	DrawableDeliveryRunnable(DrawableLoadRunnable runnable, DrawableRequest request, Drawable drawable) {
		this.runnable = runnable;
		this.request = request;
		this.drawable = drawable;
	}
	
	@Override
	public final void run() {
		if (request.callback != null) {
			request.callback.onDrawableLoaded(drawable);
		}
	}
}
