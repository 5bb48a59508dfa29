/*
 * Delivers a loaded thumbnail to a row's ImageView, treating the view's tag as the position it
 * currently waits for.
 */
package com.mivorio.dev316284.app306212;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Sets a dashboard thumbnail only while the row's view still waits for this position, then
 * clears the tag.
 */
final class ThumbnailCallback implements DrawableCallback {
	private final ImageView view;
	private final int position;

	ThumbnailCallback(ImageView view, int position) {
		this.view = view;
		this.position = position;
	}

	@Override
	public final void onDrawableLoaded(Drawable result) {
		Object tag = view.getTag();
		// A recycled view carries a new tag for its new row, so a result for an older position
		// fails this check and is dropped.
		if (tag instanceof Integer && ((Integer)tag).intValue() == position) {
			view.setImageDrawable(result);
			// Clearing the tag means a second delivery for the same position is ignored as well.
			view.setTag(null);
		}
	}
}
