/*
 * Holds the state a background thumbnail loader shares with its worker: a synchronized request
 * queue, the worker Runnable and its Thread, a Handler for results, and weak references to the
 * context and the thumbnail TypedArray. The Thread is created with the object but is not started
 * here. setResources must run before loads need the array. release empties the queue and recycles
 * the array under the worker's lock.
 */
package com.mivorio.dev316284.app306212;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the dashboard thumbnails (the activity_thumbnails array) by position on one background
 * thread. DashboardListAdapter queues the requests and starts the thread.
 */
public final class DrawableLoader {
	/**
	 * Built on the constructing thread, so results are delivered on that thread's looper.
	 */
	final Handler handler = new Handler();
	final DrawableCache cache;
	/**
	 * A synchronized list, because both the UI thread and the worker thread touch the queue.
	 */
	final List<DrawableRequest> queue = Collections.synchronizedList(new ArrayList<DrawableRequest>());
	final DrawableLoadRunnable loadRunnable = new DrawableLoadRunnable(this);
	/**
	 * A Thread can be started only once, so running the worker again after it ends needs a new
	 * Thread object.
	 */
	Thread thread = new Thread(loadRunnable);
	/**
	 * Weak references keep the loader from holding the context or the array alive, so get() may
	 * return null once either is collected.
	 */
	WeakReference<Context> contextRef = null;
	WeakReference<TypedArray> imagesRef = null;

	public DrawableLoader(DrawableCache cache, Context context) {
		this.cache = cache;
		this.contextRef = new WeakReference<Context>(context);
	}

	/**
	 * Reads the thumbnail array from the given resources; later loads use it.
	 */
	final void setResources(Resources res) {
		// Replaces any earlier reference. Recycling the array is left to release().
		imagesRef = new WeakReference<TypedArray>(res.obtainTypedArray(R.array.activity_thumbnails));
	}

	/**
	 * Drops the queued requests, waits for the worker to finish the one in hand, then recycles
	 * the thumbnail array.
	 */
	final void release() {
		// The queue is cleared before the lock is taken, so pending requests are dropped even
		// while the worker still holds the lock.
		queue.clear();
		// The lock object is loadRunnable itself. Any code that reads the array must synchronize
		// on the same object, or this wait does not protect it.
		synchronized (loadRunnable) {
			if (imagesRef != null) {
				TypedArray imgs = imagesRef.get();
				if (imgs != null) {
					imgs.recycle();
				}
				// With the reference nulled, a second release() does nothing, and no array is
				// available until setResources is called again.
				imagesRef = null;
			}
		}
	}
}
