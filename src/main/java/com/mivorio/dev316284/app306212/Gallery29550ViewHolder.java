/*
 * Caches a grid cell's thumbnail view so recycled cells skip findViewById.
 */
package com.mivorio.dev316284.app306212;

import android.widget.ImageView;

final class Gallery29550ViewHolder {
	ImageView thumbnail;
    
    Gallery29550ViewHolder() {
    	this.thumbnail = null;
    }
}
