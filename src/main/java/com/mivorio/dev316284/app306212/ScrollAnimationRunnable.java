/*
 * Animates a scroll of the image view toward a target offset over 500 units of milliseconds. Each
 * run moves the view by an eased step and posts itself again to the view's handler until time is
 * up, then pans by any remaining center offset.
 */
package com.mivorio.dev316284.app306212;

import android.graphics.RectF;

final class ScrollAnimationRunnable implements Runnable {

    final ImageViewTouchBase base;
    final float duration;
    /**
     * Must come from System.currentTimeMillis, since run measures elapsed time against it.
     */
    final long startTime;
    final float targetX;
    final float targetY;
    /**
     * Holds the offset applied so far, so each frame translates only the difference from the last
     * one.
     */
    float currentX;
    float currentY;

    ScrollAnimationRunnable(
            final ImageViewTouchBase base,
            final long startTime,
            final float targetX,
            final float targetY){

        this.base = base;
        this.duration = 500.0f;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.currentX = 0.0f;
        this.currentY = 0.0f;
    }

    @Override
    public void run() {

        long now = System.currentTimeMillis();
        // Elapsed time is capped at the duration, so a late frame, say 620 after the start, is
        // treated as 500 and lands exactly on the target.
        float currentMs = Math.min( duration, now - startTime );
        float newX = Easing.easeOutCubic( currentMs, targetX, duration );
        float newY = Easing.easeOutCubic( currentMs, targetY, duration );
        // Moves by the change since the last frame. If newX goes from 100 to 130, the view moves
        // 30 on X.
        base.translateBy( newX - currentX, newY - currentY );
        currentX = newX;
        currentY = newY;

        // Post On animation
        if ( currentMs < duration ) {
            base.handler.post( this );
        } else {
            // After the last frame, a nonzero left or top in the center rectangle is panned out to
            // re-center the image.
            RectF centerRect = base.getCenter();
            if ( centerRect.left != 0 || centerRect.top != 0 )
                base.panBy( centerRect.left, centerRect.top );
        }
    }
}
