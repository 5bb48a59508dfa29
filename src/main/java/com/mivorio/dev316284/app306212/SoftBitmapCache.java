package com.mivorio.dev316284.app306212;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Soft references let the VM drop bitmaps under memory pressure. Keys remain, so contains can be
 * true while get returns null.
 */
public final class SoftBitmapCache implements BitmapCache {
	/** The loader's worker puts while the UI thread reads, so the map is synchronized. */
	private final Map map = Collections.synchronizedMap(new HashMap());
			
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
