/*
 * Feeds the shared index screen this gallery's photo array and asset folder, and creates this
 * gallery's index adapter, click listener and wallpaper receiver on request.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public class Gallery29555 extends GalleryIndexActivity {
	public Gallery29555() {
		super(R.array.Gallery29555_photo_files, "Gallery29555/gallery_306212_316284_29555/");
	}

	@Override
	BaseAdapter createAdapter() {
		return new Gallery29555IndexAdapter(this, this);
	}

	@Override
	AdapterView.OnItemClickListener createItemClickListener() {
		return new Gallery29555ItemClickListener(this);
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery29555WallpaperReceiver(this);
	}
}
