/*
 * Accepts every scale step, so the detector re-bases on each move.
 */
package com.mivorio.dev316284.app306212;

public class DefaultGestureListener implements GestureListener {
	@Override
	public boolean onScale(MultiTouchGestureDetector detector) {
		return true;
	}
}
