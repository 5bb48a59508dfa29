/*
 * String-keyed store of decoded bitmaps, with lookup, insert and membership checks.
 */
package com.mivorio.dev316284.app306212;

import android.graphics.Bitmap;

public interface BitmapCache {
	public Bitmap get(String key);
	public void put(String key, Bitmap result);
	public boolean contains(String key);
}
