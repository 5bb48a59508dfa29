/*
 * Reacts to a broadcast by toasting success and notifying the gallery, but only while
 * gallery.wallpaperRequested is set; at any other time the broadcast is ignored.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class WallpaperSetReceiver extends BroadcastReceiver {
	final Gallery29549 gallery;
	
	WallpaperSetReceiver(Gallery29549 gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (gallery.wallpaperRequested) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.onWallpaperSet();
		}		
	}
}
