/*
 * Shows a wallpaper-set toast and has the content screen unregister this receiver when a broadcast
 * arrives while that screen's settingWallpaper flag is set.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery29549ContentWallpaperReceiver extends BroadcastReceiver {
	final Gallery29549_Content content;
	
	Gallery29549ContentWallpaperReceiver(Gallery29549_Content c) {
		this.content = c;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Broadcasts that arrive while the flag is clear are ignored.
		if (content.settingWallpaper) {
			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
			content.unregisterReceiver();
		}
	}
}
