package com.mivorio.dev316284.app306212;

import android.widget.ImageView;

/**
 * Stored as the cell view's tag, so recycled cells reuse the thumbnail lookup instead of calling
 * findViewById again.
 */
final class Gallery29554ViewHolder{
    ImageView thumbnail=null;        // Stores the thumbnail ImageView
}
