/*
 * Replaces WallpaperManager.setStream in tests that name this shadow. The stream is decoded into a
 * static bitmap that tests read back, and Robolectric's reset hook clears that bitmap between
 * tests.
 */
package com.mivorio.dev316284.app306212;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.InputStream;

/**
 * Stand-in for the device's wallpaper service, for the tests: it keeps the bitmap that is set.
 * Robolectric 4.18.1's own ShadowWallpaperManager names a class that SDK 35 lacks and can't load.
 */
@Implements(WallpaperManager.class)
public class WallpaperServiceShadow {
	static Bitmap wallpaper;

	@Implementation
	protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
		wallpaper = BitmapFactory.decodeStream(data);
		// The crop hint, backup flag and target arguments are ignored.
		return 1;
	}

	@Resetter
	public static void reset() {
		wallpaper = null;
	}
}
