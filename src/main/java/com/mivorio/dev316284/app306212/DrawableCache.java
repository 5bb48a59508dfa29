/*
 * Position-keyed store of drawables, with lookup, insert and membership checks.
 */
package com.mivorio.dev316284.app306212;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
	public Drawable get(int position);
	public void put(int position, Drawable d);
	public boolean contains(int position);
}
