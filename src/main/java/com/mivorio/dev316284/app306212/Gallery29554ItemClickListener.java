/*
 * Opens the Gallery29554_Content activity for a tapped grid cell and passes the cell's position as
 * the index_position extra.
 */
package com.mivorio.dev316284.app306212;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery29554ItemClickListener
    implements AdapterView.OnItemClickListener {

    final Gallery29554 gallery;

    Gallery29554ItemClickListener(final Gallery29554 parentGallery) {
        this.gallery = parentGallery;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

        Class<?> contentClass = null;

        // If the class cannot be found by name, the exception is swallowed and the tap does
        // nothing.
        try {
            //Look up the content activity by name
            contentClass = Class.forName("com.mivorio.dev316284.app306212.Gallery29554_Content");
            Intent intent = new Intent(gallery, contentClass);
            // With CLEAR_TOP, any activities above an existing instance of the content activity in
            // the task are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            gallery.startActivity(intent);
        } catch (ClassNotFoundException e) {
            //Do nothing for now
        }
    }
}
