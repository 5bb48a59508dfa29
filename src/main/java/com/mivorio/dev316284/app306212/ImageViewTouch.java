/*
 * Sends every touch event through two detectors. A multi-touch detector turns the change in finger
 * span into a zoom step for ImageViewTouchScaleListener, and a standard GestureDetector feeds
 * ImageViewTouchGestureListener. scaleFactor, scaling and touchMode are state shared with those
 * listeners, and onTouchEvent resets the pinch state when the last finger lifts.
 */
package com.mivorio.dev316284.app306212;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The photo viewer's view: pinch to zoom, double tap to zoom in, drag and fling to pan, tap and
 * long press for the screen.
 */
public class ImageViewTouch extends ImageViewTouchBase {
	/**
	 * The zoom that pinches and double taps continue from.
	 */
	float scaleFactor = 1f;
	/**
	 * Set by a pinch; cleared when the last finger goes up.
	 */
	boolean scaling = false;
	/**
	 * 1 while a pinch zooms, 0 otherwise.
	 */
	int touchMode = 0;
	final MultiTouchGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		final ZoomListener zoomListener = new ImageViewTouchScaleListener(this);
		scaleDetector = new MultiTouchGestureDetector(context, new GestureListener() {
			@Override
			public boolean onScale(MultiTouchGestureDetector detector) {
				// The step is the current span divided by the previous one. Fingers moving from
				// 100 to 110 pixels apart give 1.1, a 10 percent zoom in around the focus point.
				return zoomListener.onScale(detector.getCurrentSpan() / detector.getPreviousSpan(), detector.focusX, detector.focusY);
			}
		});
		gestureDetector = new GestureDetector(context, new ImageViewTouchGestureListener(this));
	}

	/**
	 * Doubles the zoom; at the maximum a double tap goes back to the fitted photo.
	 */
	float getDoubleTapScale(float scale, float maxZoom) {
		// With maxZoom 4, successive double taps go from 1 to 2 and from 2 to 4. A scale of 3 is
		// capped at 4, and 4 returns to 1.
		if (scale >= maxZoom) {
			return 1f;
		}
		return Math.min(maxZoom, scale * 2f);
	}

	/**
	 * Called after a long press has been passed on with performLongClick; the screen's context
	 * menu does the rest, so nothing more happens here.
	 */
	static void onLongPressed() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Both detectors see every event in this order, and neither result stops the other.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			scaling = false;
			touchMode = 0;
		}
		// Returning true claims the gesture, so this view keeps getting the move and up events
		// that follow a down.
		return true;
	}
}
