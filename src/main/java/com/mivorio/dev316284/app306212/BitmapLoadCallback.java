/*
 * Receives a bitmap drawable once the loader has decoded it or found it in its cache.
 */
package com.mivorio.dev316284.app306212;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapLoadCallback {
	public void onBitmapLoaded(BitmapDrawable result);
}
