/*
 * Holds one queued thumbnail load: the row position and the callback to notify.
 */
package com.mivorio.dev316284.app306212;

final class DrawableRequest {
	final DrawableLoader loader;
	public int position;
	public DrawableCallback callback;
	DrawableRequest(DrawableLoader loader) {
		this.loader = loader;
	}
}
