package com.mivorio.dev316284.app306212;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Soft references let the VM drop bitmaps under memory pressure. Keys remain, so contains can be
 * true while get returns null.
 */
public final class SoftBitmapCache implements BitmapCache {
	private final HashMap map = new HashMap();
			
	public final Bitmap get(String key) {
		SoftReference ref = (SoftReference)map.get(key);
		return (Bitmap) ref.get();
	}
		
	public final void put(String key, Bitmap result) {
		map.put(key, new SoftReference(result));
	}
	
	public final boolean contains(String key) {
		return map.containsKey(key);
	}
}
