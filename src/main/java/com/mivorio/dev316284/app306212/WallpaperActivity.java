/*
 * Base of both gallery screens. It builds the wallpaper context menu, maps the chosen item to a
 * photo through getContextPosition, and streams that asset to WallpaperManager. Before the write
 * it registers a fresh receiver from createWallpaperReceiver for ACTION_WALLPAPER_CHANGED and
 * raises the flag through setWallpaperFlag. unregisterReceiver undoes both, and it runs on
 * failure, on success through onWallpaperSet, and in onDestroy.
 */
package com.mivorio.dev316284.app306212;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * A gallery screen that sets one of its photos as the wallpaper from a context menu. Its receiver
 * shows the result when ACTION_WALLPAPER_CHANGED arrives while the flag is set.
 */
abstract class WallpaperActivity extends MenuActivity {
	/**
	 * Read by the wallpaper receivers. A subclass that overrides setWallpaperFlag keeps its own
	 * field and leaves this one false.
	 */
	boolean settingWallpaper = false;
	private final int photoFilesId;
	private final String photoFolder;
	private BroadcastReceiver receiver = null;

	WallpaperActivity(int photoFilesId, String photoFolder) {
		this.photoFilesId = photoFilesId;
		this.photoFolder = photoFolder;
	}

	abstract BroadcastReceiver createWallpaperReceiver();

	/**
	 * The photo that the context menu was opened for.
	 */
	abstract int getContextPosition(MenuItem item);

	void setWallpaperFlag(boolean set) {
		settingWallpaper = set;
	}

	final void setWallpaper(int position) {
		// Drops any receiver left from an earlier request, so at most one is registered at a time.
		unregisterReceiver();
		setWallpaperFlag(true);
		receiver = createWallpaperReceiver();
		// Registered before setStream, so the broadcast the write triggers cannot arrive before a
		// receiver is listening.
		registerReceiver(receiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
		// Plain concatenation: the folder string must end in a slash. Position 2 picks the third
		// file name of the array.
		String path = photoFolder + getResources().getStringArray(photoFilesId)[position];
		InputStream is = null;
		try {
			is = getAssets().open(path);
			WallpaperManager.getInstance(this).setStream(is);
		} catch (IOException e) {
			// On a failed open or write, the receiver and the flag are removed at once, since no
			// change broadcast follows.
			unregisterReceiver();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	final void unregisterReceiver() {
		if (receiver != null) {
			// The one-argument call is Context.unregisterReceiver, a different overload from this
			// method.
			unregisterReceiver(receiver);
			receiver = null;
		}
		// The flag is cleared even when no receiver was registered.
		setWallpaperFlag(false);
	}

	final void onWallpaperSet() {
		unregisterReceiver();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		getMenuInflater().inflate(R.menu.wallpaper, menu);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.set_wallpaper) {
			setWallpaper(getContextPosition(item));
			return true;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Unregistering before the activity goes away keeps the receiver from outliving it.
		unregisterReceiver();
		super.onDestroy();
	}
}
