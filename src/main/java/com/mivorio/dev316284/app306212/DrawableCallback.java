/*
 * Receives a drawable once the loader has produced it for a position.
 */
package com.mivorio.dev316284.app306212;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	public void onDrawableLoaded(Drawable result);
}
