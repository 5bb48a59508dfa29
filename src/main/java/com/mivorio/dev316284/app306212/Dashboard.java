/*
 * Shows the launcher as a plain ListView fed by DashboardListAdapter, and turns row taps into
 * screen starts by reusing ActivityNavigationListener. The adapter is kept in a field because it
 * must reread its resources on configuration changes and be released when the activity is
 * destroyed.
 */
package com.mivorio.dev316284.app306212;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The launcher: one row a gallery. A tap opens the gallery that activity_classes lists at that
 * row.
 */
public class Dashboard extends MenuActivity implements AdapterView.OnItemClickListener {
	private DashboardListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		adapter = new DashboardListAdapter(this);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		setContentView(list);
		ActivityNavigationHelper.configureHomeButton(getSupportActionBar(), true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The Dashboard is not in activity_classes, so every row opens its screen.
		new ActivityNavigationListener(this, -1, getSupportActionBar()).onNavigationItemSelected(position, id);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// When the activity handles the configuration change itself it is not recreated, so the
		// existing adapter has to reread the resources for the new configuration.
		adapter.refreshResources(this);
	}

	@Override
	protected void onDestroy() {
		// Lets the adapter drop what it holds before the superclass tears the activity down.
		adapter.release();
		super.onDestroy();
	}
}
