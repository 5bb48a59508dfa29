/*
 * Adapts Picasso's LruCache, which stores bitmaps under string keys, to a position-keyed drawable
 * cache. Positions become decimal keys, drawables are stored as bitmaps, and each get wraps the
 * bitmap in a new BitmapDrawable using the context's current resources.
 */
package com.mivorio.dev316284.app306212;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class DrawableLruCache implements DrawableCache {
	private final LruCache cache;
	private WeakReference<Context> contextRef = null;
	
	public DrawableLruCache(Context context) {
		cache = new LruCache(context);
		contextRef = new WeakReference<Context>(context);
	}
	
	@Override
	public final Drawable get(int position) {
		Drawable result = null;
		Bitmap bmp = cache.get(Integer.toString(position));
		Context context = null;
		Resources res = null;
		if (contextRef != null) {
			context = contextRef.get();
			if (context != null) {
				res = context.getResources();
			}
		}
		// get returns null when the context has been collected, even if the bitmap is still
		// cached.
		if (bmp != null && res != null) {
			result = new BitmapDrawable(res, bmp);
		}

		return result;
	}
	
	@Override
	public final void put(int position, Drawable d) {
		if (d instanceof BitmapDrawable) {
			Bitmap bmp = ((BitmapDrawable)d).getBitmap();
			if (bmp != null) {
				cache.set(Integer.toString(position), bmp);
			}
		} else { // manually render this into a bitmap
			// A drawable with no intrinsic size, such as a plain colour, is drawn into a 1 by 1
			// bitmap.
			int width = d.getIntrinsicWidth();
			if (width <= 0) 
				width = 1;
			int height = d.getIntrinsicHeight();
			if (height <= 0)
				height = 1;
			Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			d.draw(canvas);
			cache.set(Integer.toString(position), bmp);
		}
	}

	@Override
	public final boolean contains(int position) {
		// Unlike get, this stays true even when the context is gone.
		return (cache.get(Integer.toString(position)) != null);
	}
}
