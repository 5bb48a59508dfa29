/*
 * Tells the user that the wallpaper changed, but only for the Gallery29552_Content screen that
 * asked for it. Afterwards it has that screen unregister this receiver and clear its flag.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery29552ContentWallpaperReceiver extends BroadcastReceiver {

    final Gallery29552_Content content;

    Gallery29552ContentWallpaperReceiver(final Gallery29552_Content content){
        this.content = content;
    }

    /**
     * Acts only while content.settingWallpaper is true; otherwise the broadcast is ignored and no
     * toast is shown.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Wallpaper was set

        if(content.settingWallpaper) {
            Toast.makeText(context,
                    R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();

            // onWallpaperSet unregisters this receiver and clears settingWallpaper, so a later
            // wallpaper change is not reported again.
            content.onWallpaperSet();
        }
    }
}
