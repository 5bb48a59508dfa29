/*
 * Sets up the photo viewer for this gallery's files and folder, and provides the pager adapter,
 * live-page lookup and wallpaper receiver. infoVisible is the title-and-caption state flipped on
 * each tap, and viewerOption starts with both display flags set.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

public class Gallery29552_Content extends GalleryContentActivity {
	boolean infoVisible = true;
	int viewerOption = SHOW_TITLE | SHOW_CAPTION;
	private Gallery29552PagerAdapter adapter;

	public Gallery29552_Content() {
		super(R.array.Gallery29552_photo_files, "Gallery29552/gallery_306212_316284_29552/");
	}

	@Override
	FragmentStatePagerAdapter createAdapter() {
		// Stored because getPage reads live pages through getCachedFragment on this same instance.
		// The base onCreate creates it before any tap can occur.
		adapter = new Gallery29552PagerAdapter(this, getSupportFragmentManager());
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
		return new Gallery29552ContentWallpaperReceiver(this);
	}
}
