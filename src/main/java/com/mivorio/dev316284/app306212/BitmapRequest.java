/*
 * Holds one queued lookup: the asset key and the callback to notify.
 */
package com.mivorio.dev316284.app306212;

final class BitmapRequest {
	final BitmapLoader loader;
	public String key;
	public BitmapLoadCallback callback;
	BitmapRequest(BitmapLoader loader) {
		this.loader = loader;
	}
}
