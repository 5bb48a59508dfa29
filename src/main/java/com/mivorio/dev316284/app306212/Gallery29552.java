/*
 * Gives the shared index screen this gallery's photo array and asset folder, and supplies its
 * index adapter, click listener and wallpaper receiver through the abstract factory methods.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public class Gallery29552 extends GalleryIndexActivity {
	public Gallery29552() {
		super(R.array.Gallery29552_photo_files, "Gallery29552/gallery_306212_316284_29552/");
	}

	@Override
	BaseAdapter createAdapter() {
		return new Gallery29552IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery29552ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery29552WallpaperReceiver(this);
	}
}
