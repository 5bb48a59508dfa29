/*
 * Caches a grid cell's thumbnail view, kept as the cell's tag.
 */
package com.mivorio.dev316284.app306212;

import android.widget.ImageView;

final class GridViewHolder {
	ImageView thumbnail = null;
}
