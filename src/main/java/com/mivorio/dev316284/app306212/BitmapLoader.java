package com.mivorio.dev316284.app306212;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes asset bitmaps on a single background thread; cached bitmaps are returned immediately.
 */
public class BitmapLoader {
	/**
	 * A Handler built here is bound to the constructing thread's looper, so all callbacks run on
	 * that thread.
	 */
	final Handler handler = new Handler();
	final BitmapCache cache;
	final List<BitmapRequest> queue;
	private final BitmapLoadRunnable loadRunnable = new BitmapLoadRunnable(this);
	WeakReference<Context> contextRef = null;
	private Thread thread = new Thread(loadRunnable);
	
	private BitmapLoader(BitmapCache cache, Context context) {
		this.cache = cache;
		this.queue = Collections.synchronizedList(new ArrayList<BitmapRequest>());
		this.contextRef = new WeakReference<Context>(context);
	}
	
	public static BitmapLoader create(Context context) {
		return new BitmapLoader(new SoftBitmapCache(), context);
	}
	
	/**
	 * On a cache hit this returns a drawable at once. Otherwise it queues the request and returns
	 * null, and the result arrives later through callback.
	 */
	public final BitmapDrawable load(String key, BitmapLoadCallback callback) {
		if (cache.contains(key)) {
			Bitmap bmp = cache.get(key);
			if (bmp != null) {
				return new BitmapDrawable(bmp);
			}
		}
		
		BitmapRequest request = new BitmapRequest(this);
		request.key = key;
		request.callback = callback;
		// A worker that found the queue empty may still be running on its way out, so a request
		// added to an empty queue gets a new worker, which waits for the old one's lock. The
		// check and the add are one step, as the worker removes from the queue meanwhile.
		boolean wasEmpty;
		synchronized (queue) {
			wasEmpty = queue.isEmpty();
			queue.add(request);
		}
		// A Thread can start only once, so a finished worker is replaced with a new one.
		if (thread.getState() == Thread.State.NEW) {
			thread.start();
		} else if (wasEmpty || thread.getState() == Thread.State.TERMINATED) {
			thread = new Thread(loadRunnable);
			thread.start();
		}

		return null;
	}
}
