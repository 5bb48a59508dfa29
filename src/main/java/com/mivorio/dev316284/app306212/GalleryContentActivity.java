/*
 * Base of each gallery's photo viewer. onCreate inflates the layout, gives the pager the
 * subclass's adapter and opens at the position in the launching intent. A photo tap comes back
 * through onPhotoTapped, which has the subclass flip its info state and then pushes that state to
 * every page still alive. The wallpaper context menu acts on the page currently shown.
 */
package com.mivorio.dev316284.app306212;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

/**
 * A gallery's photo viewer: one page a photo, opened at the extra index_position. A tap on the
 * photo shows or hides the title and caption on every page.
 */
abstract class GalleryContentActivity extends WallpaperActivity {
	/**
	 * Flags of what the info shows.
	 */
	static final int SHOW_TITLE = 1;
	/**
	 * Separate bits, so the flags combine with |: SHOW_TITLE | SHOW_CAPTION is 3.
	 */
	static final int SHOW_CAPTION = 2;
	private ViewPager pager;

	GalleryContentActivity(int photoFilesId, String photoFolder) {
		super(photoFilesId, photoFolder);
	}

	abstract FragmentStatePagerAdapter createAdapter();

	/**
	 * The live page at this position, or null.
	 */
	abstract Fragment getPage(int position);

	/**
	 * Flips whether title and caption show and returns the new state.
	 */
	abstract boolean toggleInfoVisible();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery_content);
		pager = (ViewPager)findViewById(R.id.pager);
		pager.setAdapter(createAdapter());
		// Without the extra, the viewer opens at position 0.
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
		ActivityNavigationHelper.configureHomeButton(getSupportActionBar(), true);
	}

	final void onPhotoTapped() {
		boolean visible = toggleInfoVisible();
		// Walks every position, because pages the adapter keeps off screen must change state too.
		for (int i = 0, c = pager.getAdapter().getCount(); i < c; i++) {
			// The cast requires every page of the adapter to be a PhotoViewerFragment. Positions
			// with no live page return null and are skipped.
			PhotoViewerFragment page = (PhotoViewerFragment)getPage(i);
			if (page != null) {
				page.setInfoVisible(visible);
			}
		}
	}

	@Override
	int getContextPosition(MenuItem item) {
		// The viewer's context menu always concerns the photo on screen, so the pager's current
		// item is the position to use.
		return pager.getCurrentItem();
	}
}
