/*
 * Shows a wallpaper-set toast and has the gallery unregister this receiver, but only when a
 * broadcast arrives while the gallery's settingWallpaper flag is set.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery29552WallpaperReceiver extends BroadcastReceiver {
	final Gallery29552 gallery;
	
	Gallery29552WallpaperReceiver(Gallery29552 g) {
		this.gallery = g;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts arriving while the flag is clear are ignored.
		if (gallery.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			gallery.unregisterReceiver();
		}
	}
}
