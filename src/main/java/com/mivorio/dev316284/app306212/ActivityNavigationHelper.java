/*
 * Static helpers that link each activity to an action bar list-navigation spinner and to its menu
 * items. getActivityIndex finds the caller's position in the activity_classes array.
 * setupNavigationSpinner fills the spinner from activity_titles and hands that position to an
 * ActivityNavigationListener, and selectNavigationItem moves the selection later.
 * handleMenuItemSelected sends the about item to a dialog and the home item to the launcher
 * activity that createLauncherIntent resolves. Each helper that takes an action bar does nothing
 * when it is null.
 */
package com.mivorio.dev316284.app306212;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

final class ActivityNavigationHelper {
	/**
	 * Returns the caller's index in activity_classes, or -1 if it is not listed. Entries are
	 * relative to the package, e.g. "Gallery29550" matches
	 * com.mivorio.dev316284.app306212.Gallery29550.
	 */
	static int getActivityIndex(Context context) {
		final String[] activityClasses = context.getResources().getStringArray(R.array.activity_classes);
		final String currentActivity = context.getClass().getName();
		final String prefix = context.getPackageName() + ".";
		for (int i = 0, c = activityClasses.length; i < c; i++) {
			// Matching uses the exact runtime class name, so a subclass of a listed activity
			// yields -1.
			if (currentActivity.equals(prefix + activityClasses[i])) {
				return i;
			}
		}
		return -1;
	}
	
	static void selectNavigationItem(ActionBar actionBar, int index) {
		if (actionBar != null) {
			actionBar.setSelectedNavigationItem(index);
		}
	}
	
	static void setActionBarTitle(ActionBar actionBar, String title) {
		if (actionBar != null) {
			actionBar.setTitle(title);
		}
	}
	
	/**
	 * Net effect: the home icon is shown and clickable, there is no Up arrow and no custom view,
	 * and the title is visible only on the main tab activity.
	 */
	static void configureHomeButton(ActionBar actionBar, boolean isMaintabActivity) {
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowCustomEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(false);
			
			actionBar.setDisplayShowTitleEnabled(isMaintabActivity);
		}
	}
	
	/**
	 * Returns true only for the about item, or for home when a launcher intent exists; a false
	 * result lets the caller pass the item on.
	 */
	static boolean handleMenuItemSelected(Activity activity, MenuItem item) {
		boolean isHandled = true;
		switch (item.getItemId()) 
		{
		case R.id.about:
			// Opens the activity's managed dialog with id 0.
			activity.showDialog(0);
			break;
		case android.R.id.home:
			Intent intent = createLauncherIntent(activity);
			if (intent != null) {
				activity.startActivity(intent);
			} else {
				isHandled = false;
			}
			break;
		default:
			isHandled = false;
		}
		return isHandled;
	}

	/**
	 * Returns null when the launcher name resource is empty, when the class cannot be loaded or is
	 * not an Activity, or when the caller already is the launcher, so home is then reported as
	 * unhandled.
	 */
	private static Intent createLauncherIntent(Context context) {
		Intent intent = null;
		String packageName = context.getPackageName();
		String currentActivity = context.getClass().getName();
		String launcherActivityName = context.getResources().getString(R.string.activity_launcher_name);
		if (!launcherActivityName.equals("")) {
			String className = packageName + "." + launcherActivityName;
			try {
				Class<Activity> activityClass = Activity.class;
				Class<?> launcherClass = Class.forName(className);
				if (activityClass.isAssignableFrom(launcherClass)) {
					if (!currentActivity.equals(launcherClass.getName())) {
						intent = new Intent(context, launcherClass);
						// CLEAR_TOP finishes the activities above an existing launcher instance in
						// the task, so home returns to it instead of stacking another copy.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					}
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return intent;
	}

	static void setupNavigationSpinner(ActionBar actionBar, int activityIndex) {
		// Callers must not pass the -1 that getActivityIndex returns for an unlisted activity.
		Assert.assertTrue(activityIndex >= 0);		
		if (actionBar != null) {
			final Context context = actionBar.getThemedContext();
			// The rows come from activity_titles while activityIndex indexes activity_classes, so
			// both arrays are expected to list activities in the same order.
			ArrayAdapter<CharSequence> list = ArrayAdapter.createFromResource(context, R.array.activity_titles, R.layout.sherlock_spinner_dropdown_item);
			list.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
			
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			actionBar.setListNavigationCallbacks(list, new ActivityNavigationListener(context, activityIndex, actionBar));
		}
	}
}
