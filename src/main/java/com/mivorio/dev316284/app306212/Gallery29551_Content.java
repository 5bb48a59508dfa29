/*
 * Configures the photo viewer for this gallery's file array and folder, and provides its pager
 * adapter, live-page lookup and wallpaper receiver. The visible field is flipped by
 * toggleInfoVisible, and displayOptions holds both the title flag and the caption flag.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

public class Gallery29551_Content extends GalleryContentActivity {
	boolean visible = true;
	int displayOptions = SHOW_TITLE | SHOW_CAPTION;
	private Gallery29551PagerAdapter adapter;

	public Gallery29551_Content() {
		super(R.array.Gallery29551_photo_files, "Gallery29551/gallery_306212_316284_29551/");
	}

	@Override
	FragmentStatePagerAdapter createAdapter() {
		// getPage relies on this field, so it must be the same adapter the pager receives. The
		// base onCreate assigns it before any page is tapped.
		adapter = new Gallery29551PagerAdapter(this, getSupportFragmentManager());
		return adapter;
	}

	@Override
	Fragment getPage(int position) {
		return adapter.getFragment(position);
	}

	@Override
	boolean toggleInfoVisible() {
		visible = !visible;
		return visible;
	}

	@Override
	BroadcastReceiver createWallpaperReceiver() {
		return new Gallery29551ContentWallpaperReceiver(this);
	}
}
