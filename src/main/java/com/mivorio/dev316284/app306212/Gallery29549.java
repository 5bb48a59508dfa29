/*
 * Binds the shared index screen to one gallery. The constructor passes the resource array of photo
 * file names and the asset folder they sit in, and the factory methods supply this gallery's grid
 * adapter, click listener and wallpaper receiver.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public class Gallery29549 extends GalleryIndexActivity {
	/**
	 * Set while this screen waits for the wallpaper it asked for; WallpaperSetReceiver reads it.
	 */
	boolean wallpaperRequested = false;

	public Gallery29549() {
		super(R.array.Gallery29549_photo_files, "Gallery29549/gallery_306212_316284_29549/");
	}

	@Override
	BaseAdapter createAdapter() {
		return new GalleryGridAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new GalleryItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new WallpaperSetReceiver(this);
	}

	/**
	 * Overriding the base setter stores the state in wallpaperRequested instead of the inherited
	 * settingWallpaper, which therefore stays false on this screen.
	 */
	@Override
	void setWallpaperFlag(boolean set) {
		wallpaperRequested = set;
	}
}
