/*
 * Superclass of every screen. It inflates the shared main menu, passes item selections to
 * ActivityNavigationHelper first and builds the about dialog on request. Items and dialog ids it
 * does not handle fall through to SherlockFragmentActivity.
 */
package com.mivorio.dev316284.app306212;

import android.app.AlertDialog;
import android.app.Dialog;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The options menu that every screen shares: About opens the about dialog (dialog 0), Home goes
 * back to the launcher.
 */
abstract class MenuActivity extends SherlockFragmentActivity {
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The helper returns whether it handled the item. The || short-circuit asks the superclass
		// only when it did not.
		return ActivityNavigationHelper.handleMenuItemSelected(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 is built here. Through onCreateDialog the platform creates the dialog once and
		// reuses it on later showDialog(0) calls.
		if (id == 0) {
			return new AlertDialog.Builder(this)
					.setTitle(R.string.app_name)
					.setMessage(R.string.about_message)
					.setPositiveButton(android.R.string.ok, null)
					.create();
		}
		return super.onCreateDialog(id);
	}
}
