/*
 * Base of each gallery's index screen. onCreate sizes the cells from the screen width and builds a
 * three-column grid with the subclass's adapter and click listener. It registers the grid for the
 * wallpaper context menu and sets up the action bar's list navigation at this screen's index.
 * onResume selects that index again, so the spinner shows this gallery after returning from
 * another screen.
 */
package com.mivorio.dev316284.app306212;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.actionbarsherlock.app.ActionBar;

/**
 * A gallery's index: a grid of square thumbnails, with the action bar's list navigation. A tap
 * opens the photo viewer, a long press offers the photo as wallpaper.
 */
abstract class GalleryIndexActivity extends WallpaperActivity {
	static final int COLUMNS = 3;
	/**
	 * The screen width divided by COLUMNS with integer division: 1080 pixels gives 360, and 1000
	 * gives 333.
	 */
	int thumbnailSize;

	GalleryIndexActivity(int photoFilesId, String photoFolder) {
		super(photoFilesId, photoFolder);
	}

	abstract BaseAdapter createAdapter();

	abstract AdapterView.OnItemClickListener createItemClickListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thumbnailSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
		GridView grid = new GridView(this);
		grid.setNumColumns(COLUMNS);
		grid.setAdapter(createAdapter());
		grid.setOnItemClickListener(createItemClickListener());
		// Registering the grid lets a long press on a cell open the context menu that
		// WallpaperActivity fills with the wallpaper item.
		registerForContextMenu(grid);
		setContentView(grid);

		ActionBar actionBar = getSupportActionBar();
		ActivityNavigationHelper.configureHomeButton(actionBar, false);
		ActivityNavigationHelper.setupNavigationSpinner(actionBar, ActivityNavigationHelper.getActivityIndex(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityNavigationHelper.selectNavigationItem(getSupportActionBar(), ActivityNavigationHelper.getActivityIndex(this));
	}

	@Override
	int getContextPosition(MenuItem item) {
		// For a grid, the menu info is an AdapterContextMenuInfo, and its position is the
		// long-pressed cell.
		return ((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).position;
	}
}
