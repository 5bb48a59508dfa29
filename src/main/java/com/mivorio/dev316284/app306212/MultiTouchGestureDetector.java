/*
 * Tracks two-finger gestures and exposes their span, focus, time and pressure values to a
 * GestureListener. onTouchEvent starts a gesture when a second pointer goes down, recomputes the
 * values through updateFromEvent on each move, and ends on any pointer up or cancel. reset
 * recycles the copied events the detector owns. Spans are computed lazily from stored deltas, with
 * -1 marking a value not yet computed.
 */
package com.mivorio.dev316284.app306212;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchGestureDetector {
	private float previousDeltaX;
    private float previousDeltaY;
    private float currentDeltaX;
    private float currentDeltaY;
    
    private float currentSpan;
    private float previousSpan;
    float spanCache;
    
    float focusX;
    float focusY;
    float sizeX;
    float sizeY;
    long timeDelta;
    
	private MotionEvent previousEvent;
	boolean handled;
	MotionEvent startEvent;
	float edgeSlop;
	Context context;
	boolean inProgress;
	GestureListener listener;
	float pressure;
	float previousPressure;
	
	public MultiTouchGestureDetector(Context context, GestureListener listener) {
		ViewConfiguration configuration = ViewConfiguration.get(context);
		this.context = context;
		this.listener = listener;
		this.edgeSlop = configuration.getScaledEdgeSlop();
	}
	
	static float getEventX(MotionEvent event) {
        return (event.getX() - event.getRawX()) + event.getX(1);
    }

    static float getEventY(MotionEvent event) {
        return (event.getY() - event.getRawY()) + event.getY(1);
    }

    public final boolean isInProgress() {
        return inProgress;
    }

    /**
     * A second pointer starts a gesture; while it lasts, each move is passed to the listener, and
     * an event the listener handled becomes the start that the next move compares against. A
     * pointer going up ends it.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        if (!inProgress) {
            // Only the moment a second pointer lands starts a gesture; a third pointer going down,
            // or a move while idle, is ignored.
            if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
                reset();
                // obtain copies the event, as the framework reuses the one passed in; each copy is
                // recycled in reset or when it is replaced.
                startEvent = MotionEvent.obtain(event);
                updateFromEvent(event);
                inProgress = true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            updateFromEvent(event);
            // When the listener declines, startEvent stays put, so the next span is still measured
            // from the older baseline.
            handled = listener.onScale(this);
            if (handled) {
                startEvent.recycle();
                startEvent = MotionEvent.obtain(event);
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL) {
            reset();
        }
        // The result is true for every event, whether or not a gesture is running.
        return true;
    }

    final void reset() {
        if (startEvent != null) {
            startEvent.recycle();
            startEvent = null;
        }
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        handled = false;
        inProgress = false;
    }
    
    public final float getCurrentSpan() {
        // -1 means the span is not yet computed since the last update; for example, deltas of 3
        // and 4 give a span of 5.
        if (currentSpan == -1) {
            final float cX = currentDeltaX;
            final float cY = currentDeltaY;
            currentSpan = (float)Math.sqrt((cX * cX) + (cY * cY));
        }
        return currentSpan;
    }

    public final float getPreviousSpan() {
        if (previousSpan == -1) {
            final float pX = previousDeltaX;
            final float pY = previousDeltaY;
            previousSpan = (float)Math.sqrt((pX * pX) + (pY * pY));
        }
        return previousSpan;
    }

    final void updateFromEvent(MotionEvent event) {

        MotionEvent prev = previousEvent;
        if (prev != null) {
            prev.recycle();
        }
        previousEvent = MotionEvent.obtain(event);

        // Setting the spans to -1 makes the getters recompute them from the new deltas.
        currentSpan = previousSpan = spanCache = -1;

        MotionEvent start = startEvent;
        // Both events must carry at least two pointers, as index 1 is read from each.
        final float px0 = start.getX(0);
        final float py0 = start.getY(0);
        final float px1 = start.getX(1);
        final float py1 = start.getY(1);
        final float cx0 = event.getX(0);
        final float cy0 = event.getY(0);
        final float cx1 = event.getX(1);
        final float cy1 = event.getY(1);

        // The "previous" values come from startEvent, so spans compare against the gesture's start
        // or the last event that the listener handled.
        final float pvx = px1 - px0;
        final float pvy = py1 - py0;
        final float cvx = cx1 - cx0;
        final float cvy = cy1 - cy0;
        previousDeltaX = pvx;
        previousDeltaY = pvy;
        currentDeltaX = cvx;
        currentDeltaY = cvy;

        // The focus is the midpoint of the two fingers: pointers at (100,200) and (300,400) give
        // (200,300).
        focusX = cx0 + cvx * 0.5f;
        focusY = cy0 + cvy * 0.5f;

        // Milliseconds elapsed since startEvent.
        timeDelta = event.getEventTime() - start.getEventTime();

        // Pressures are summed over both pointers, for the current event and for the baseline.
        pressure = event.getPressure(0) + event.getPressure(1);
        previousPressure = start.getPressure(0) + start.getPressure(1);
    }
    
}
