/*
 * Starts another screen of this app when an item of the action bar's list navigation is picked.
 * The picked position indexes the activity_classes string array, and that entry is appended to the
 * package name to form the class name. The index given at construction marks the screen already
 * showing.
 */
package com.mivorio.dev316284.app306212;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;

/**
 * Opens the screen picked in the action bar's list navigation. Entries of activity_classes are
 * relative to the package; picking the current screen does nothing.
 */
final class ActivityNavigationListener implements ActionBar.OnNavigationListener {
	private final Context context;
	private final int activityIndex;

	ActivityNavigationListener(Context context, int activityIndex, ActionBar actionBar) {
		this.context = context;
		this.activityIndex = activityIndex;
	}

	@Override
	public final boolean onNavigationItemSelected(int itemPosition, long itemId) {
		// Returning false for the current screen's own position leaves the event unhandled, so no
		// second copy of this screen is started.
		if (itemPosition == activityIndex) {
			return false;
		}
		String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
		String packageName = context.getPackageName();
		// An entry such as Gallery29550 gives the class packageName + ".Gallery29550". A position
		// outside the array throws here.
		context.startActivity(new Intent().setClassName(packageName, packageName + "." + activityClasses[itemPosition]));
		return true;
	}
}
