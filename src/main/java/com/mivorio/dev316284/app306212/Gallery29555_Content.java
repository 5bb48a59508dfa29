/*
 * Configures the photo viewer for this gallery's files and asset folder, and creates the pager
 * adapter, page lookup and wallpaper receiver. infoVisible is flipped by toggleInfoVisible, and
 * viewerOption starts with both the title flag and the caption flag.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

public class Gallery29555_Content extends GalleryContentActivity {
	boolean infoVisible = true;
	int viewerOption = SHOW_TITLE | SHOW_CAPTION;
	private Gallery29555PagerAdapter adapter;

	public Gallery29555_Content() {
		super(R.array.Gallery29555_photo_files, "Gallery29555/gallery_306212_316284_29555/");
	}

	@Override
	FragmentStatePagerAdapter createAdapter() {
		// Kept because getPage looks pages up through getCachedFragment on this instance. It is
		// set while the base onCreate runs, before any tap.
		adapter = new Gallery29555PagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	Fragment getPage(int position) {
		return adapter.getCachedFragment(position);
	}

	@Override
	boolean toggleInfoVisible() {
		infoVisible = !infoVisible;
		return infoVisible;
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery29555ContentWallpaperReceiver(this);
	}
}
