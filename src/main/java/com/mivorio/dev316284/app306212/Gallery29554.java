/*
 * Supplies the shared index screen with this gallery's file name array and asset folder, plus the
 * adapter, tap listener and wallpaper receiver it creates.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public class Gallery29554 extends GalleryIndexActivity {
	public Gallery29554() {
		super(R.array.Gallery29554_photo_files, "Gallery29554/gallery_306212_316284_29554/");
	}

	@Override
	BaseAdapter createAdapter() {
		return new Gallery29554IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery29554ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery29554WallpaperReceiver(this);
	}
}
