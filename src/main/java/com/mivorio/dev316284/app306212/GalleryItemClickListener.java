/*
 * Opens the gallery's content screen for a tapped cell, passing its position as index_position and
 * clearing activities above an existing instance.
 */
package com.mivorio.dev316284.app306212;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final Gallery29549 gallery;
	
	GalleryItemClickListener(Gallery29549 gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			// The class is looked up by name; if it cannot be found, the tap does nothing.
			Class cls = Class.forName("com.mivorio.dev316284.app306212.Gallery29549_Content");
			Intent intent = new Intent(gallery, cls);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			gallery.startActivity(intent);		
		} catch (ClassNotFoundException cnfe) {
		}
	}
}
