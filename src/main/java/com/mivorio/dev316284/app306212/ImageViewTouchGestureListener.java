/*
 * Turns gestures on an ImageViewTouch into view actions: double tap zooms, fling and drag pan,
 * single tap and long press become clicks. Fling and drag are dropped while a pinch is in progress
 * or more than one pointer is down.
 */
package com.mivorio.dev316284.app306212;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageViewTouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch imageView;

    ImageViewTouchGestureListener(final ImageViewTouch imageView){
        this.imageView = imageView;
    }

    @Override
	public boolean onDoubleTap(MotionEvent e) {
		float targetScale = imageView.getDoubleTapScale(imageView.getScale(), imageView.getMaxZoom());
		// The target is clamped between 0.9 and the maximum zoom. With a maximum of 3, a proposed
		// 0.5 becomes 0.9 and a proposed 4 becomes 3.
		targetScale = Math.min(
				imageView.getMaxZoom(),
				Math.max(targetScale, 0.9f));
		// Storing the target lets the next pinch scale from the double-tapped zoom level.
		imageView.scaleFactor = targetScale;
		imageView.zoomToAnimated(targetScale, e.getX(), e.getY(), 200f);
		imageView.invalidate();
		return super.onDoubleTap(e);
	}

    @Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
			return false;

		if (imageView.scaleDetector.isInProgress()) 
			return false;
		
		// Velocity is cut to a third for the animated scroll, so a fling of 1200 on X scrolls by
		// 400.
		imageView.scrollByAnimated(velocityX / 3, velocityY / 3);
		imageView.invalidate();
		return super.onFling(e1, e2, velocityX, velocityY);
	}

    @Override
	public void onLongPress(MotionEvent e) {
		super.onLongPress(e);
		// The scale listener sets this flag, so a long press is ignored once a pinch has started.
		if (!imageView.scaling) {
			//Let the activity know that we got a long press
			imageView.performLongClick();
			ImageViewTouch.onLongPressed();
		}

	}

    @Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (e1 == null || e2 == null)
			return false;
		
		// Check to see if there were more than one touch
		if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1)
			return false;

		// If Zoom is on then don't scroll yet
		if (imageView.scaleDetector.isInProgress()) 
			return false;

		// No panning happens at the unzoomed scale of exactly 1.0.
		if (imageView.getScale() == 1.0f)
			return false;

		// The distances are the previous position minus the current one, so they are negated to
		// move the image with the finger.
		imageView.panBy(-distanceX, -distanceY);
		imageView.invalidate();
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

    @Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// The tap is consumed when a click listener on the view handles it.
		if(imageView.performClick()){
			return(true);
		}else{
			return super.onSingleTapConfirmed(e);
		}
	}
}
