/*
 * Points the photo viewer at this gallery's files and folder, and provides its pager adapter, page
 * lookup and wallpaper receiver. infoVisible holds the state toggled by taps on a photo, and
 * viewerOption combines the title and caption flags.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

public class Gallery29554_Content extends GalleryContentActivity {
	boolean infoVisible = true;
	int viewerOption = SHOW_TITLE | SHOW_CAPTION;
	private Gallery29554PagerAdapter adapter;

	public Gallery29554_Content() {
		super(R.array.Gallery29554_photo_files, "Gallery29554/gallery_306212_316284_29554/");
	}

	@Override
	FragmentStatePagerAdapter createAdapter() {
		// The same adapter instance must answer getPage through getCachedFragment. It is assigned
		// during the base onCreate, ahead of any tap.
		adapter = new Gallery29554PagerAdapter(this, getSupportFragmentManager());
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
		return new Gallery29554ContentWallpaperReceiver(this);
	}
}
