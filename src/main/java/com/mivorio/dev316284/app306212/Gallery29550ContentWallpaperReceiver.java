/*
 * Reacts to a broadcast by showing a wallpaper-set toast and having the content screen unregister
 * this receiver, but only while that screen's settingWallpaper flag is set.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery29550ContentWallpaperReceiver extends BroadcastReceiver {
	final Gallery29550_Content content;
	
	Gallery29550ContentWallpaperReceiver(Gallery29550_Content c) {
		this.content = c;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
        // At other times the broadcast does nothing.
        if (content.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.unregisterReceiver();
        }
    }
}
