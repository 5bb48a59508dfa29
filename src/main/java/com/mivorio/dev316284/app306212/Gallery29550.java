/*
 * Ties the grid index to this gallery's photo files and asset folder, and creates its own index
 * adapter, tap listener and wallpaper receiver through the base class's factory methods.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public class Gallery29550 extends GalleryIndexActivity {
	public Gallery29550() {
		super(R.array.Gallery29550_photo_files, "Gallery29550/gallery_306212_316284_29550/");
	}

	@Override
	BaseAdapter createAdapter() {
		return new Gallery29550IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery29550ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery29550WallpaperReceiver(this);
	}
}
