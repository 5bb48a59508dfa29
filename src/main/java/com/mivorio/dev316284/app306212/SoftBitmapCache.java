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
	private final Map<String, SoftReference<Bitmap>> map = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
			
	public final Bitmap get(String key) {
		SoftReference<Bitmap> ref = map.get(key);
		return ref.get();
	}
		
	public final void put(String key, Bitmap result) {
		map.put(key, new SoftReference<Bitmap>(result));
	}
	
	public final boolean contains(String key) {
		return map.containsKey(key);
	}
}
