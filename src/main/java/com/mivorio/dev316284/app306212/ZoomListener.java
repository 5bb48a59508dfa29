/*
 * A one-method callback that hands on each scale ratio together with its focus coordinates.
 */
package com.mivorio.dev316284.app306212;

/**
 * Receives a pinch step: the span ratio since the last step and the focus point.
 */
public interface ZoomListener {
	public boolean onScale(float scale, float x, float y);
}
