/*
 * Ties the photo viewer to this gallery's photos and creates its pager adapter and wallpaper
 * receiver. The visible field holds the current title-and-caption state that toggleInfoVisible
 * flips, and displayOptions combines both display flags.
 */
package com.mivorio.dev316284.app306212;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

public class Gallery29550_Content extends GalleryContentActivity {
	boolean visible = true;
	int displayOptions = SHOW_TITLE | SHOW_CAPTION;
	private Gallery29550PagerAdapter adapter;

	public Gallery29550_Content() {
		super(R.array.Gallery29550_photo_files, "Gallery29550/gallery_306212_316284_29550/");
	}

	@Override
	FragmentStatePagerAdapter createAdapter() {
		// The adapter is stored so that getPage can later look up pages that are still alive. This
		// runs inside the base onCreate, before any tap reaches getPage.
		adapter = new Gallery29550PagerAdapter(this, getSupportFragmentManager());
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
		return new Gallery29550ContentWallpaperReceiver(this);
	}
}
