/*
 * Reacts to the wallpaper-set broadcast by showing a success toast and calling back into the
 * Gallery29554 activity.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery29554WallpaperReceiver extends BroadcastReceiver {

    final Gallery29554 gallery;

    Gallery29554WallpaperReceiver(final Gallery29554 gallery){
        this.gallery = gallery;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Wallpaper was set

        if(gallery.settingWallpaper) {
            // Only acts while the gallery's settingWallpaper flag is set, so broadcasts at other
            // times are ignored. onWallpaperSet runs after the toast is shown.
            Toast.makeText(context,
                    R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();

            gallery.onWallpaperSet();
        }
    }
}
