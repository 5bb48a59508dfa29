/*
 * Connects the base index screen to this gallery's file list and asset folder, and hands the base
 * class this gallery's adapter, item click listener and wallpaper receiver.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public class Gallery29551 extends GalleryIndexActivity {
	public Gallery29551() {
		super(R.array.Gallery29551_photo_files, "Gallery29551/gallery_306212_316284_29551/");
	}

	@Override
	BaseAdapter createAdapter() {
		return new Gallery29551IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery29551ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery29551WallpaperReceiver(this);
	}
}
