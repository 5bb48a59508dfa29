/*
 * Notified on each two-finger move; returning true resets the comparison baseline.
 */
package com.mivorio.dev316284.app306212;

public interface GestureListener {
	public boolean onScale(MultiTouchGestureDetector detector);
}
