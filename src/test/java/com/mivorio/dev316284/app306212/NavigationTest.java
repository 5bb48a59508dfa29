/*
 * Robolectric tests of the action bar that the screens share: the gallery spinner, the home button
 * and the about dialog.
 */
package com.mivorio.dev316284.app306212;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	@Test
	public void spinnerHomeAndAboutOfAGalleryScreen() {
		Gallery29551 gallery = Robolectric.buildActivity(Gallery29551.class).setup().get();
		ActionBar actionBar = gallery.getSupportActionBar();
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
		// Gallery29551 is third in gallery order, so its own entry, index 2, is preselected;
		// idling then shows that this initial selection opens nothing.
		assertEquals(2, actionBar.getSelectedNavigationIndex());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(gallery).getNextStartedActivity());

		// Index 4 is Gallery29554, the fifth gallery, so choosing it must start that screen.
		actionBar.setSelectedNavigationItem(4);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Gallery29554.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());

		shadowOf(gallery).clickMenuItem(android.R.id.home);
		Intent home = shadowOf(gallery).getNextStartedActivity();
		assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP makes home return to an existing dashboard instead of stacking a new one.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		shadowOf(gallery).clickMenuItem(R.id.about);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals(gallery.getString(R.string.app_name), shadowOf(about).getTitle().toString());
	}

	@Test
	public void homeOnTheDashboardStaysThere() {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		shadowOf(dashboard).clickMenuItem(android.R.id.home);
		// No intent at all, not even one back to the dashboard itself.
		assertNull(shadowOf(dashboard).getNextStartedActivity());
	}
}
