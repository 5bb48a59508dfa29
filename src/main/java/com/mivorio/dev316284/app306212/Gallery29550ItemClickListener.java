/*
 * Opens the Gallery29550_Content screen when a grid cell is tapped, passing the cell position as
 * the index_position extra. CLEAR_TOP returns to an existing instance in the task, and a failed
 * class lookup starts nothing.
 */
package com.mivorio.dev316284.app306212;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery29550ItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery29550 gallery;
	
	Gallery29550ItemClickListener(Gallery29550 g) {
		this.gallery = g;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		try {
			Intent intent = new Intent(gallery, Class.forName("com.mivorio.dev316284.app306212.Gallery29550_Content"));
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			gallery.startActivity(intent);
		}
		catch (ClassNotFoundException classNotFoundException) {
			
		}
	}
}
