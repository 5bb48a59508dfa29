package com.mivorio.dev316284.app306212;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * Sets a loaded bitmap only if the view still carries this key as its tag. The SoftReference does
 * not keep the view alive.
 */
public final class ImageViewCallback implements BitmapLoadCallback {
    private final SoftReference<ImageView> viewRef ;
    private final String key;

    public ImageViewCallback(ImageView view, String key) {
        viewRef = new SoftReference<ImageView>(view);
        this.key = key;
    }

    @Override
    public void onBitmapLoaded(BitmapDrawable d) {
        ImageView view =  viewRef.get();

        if (view != null) {
	        Object viewTag = view.getTag();
	        //Could be some other tag meaning we shoudln't set this
	        boolean setThisImage = false;
	        // A null tag, a non-String tag, or a different path (compared ignoring case) means the
	        // view was reused or already filled, so the bitmap is dropped.
	        if(viewTag != null) {
		        if (viewTag instanceof String) {
			        String tagString = (String) viewTag;
			        if(tagString != null && tagString.equalsIgnoreCase(key)){
				        setThisImage = true;
			        }else if (tagString == null) {
				        //There was a null tag so must have been reset
				        setThisImage = true;
			        }
		        }
	        }

	        if (setThisImage) {
		        //Success - set it up
                view.setImageDrawable(d);
                // Clearing the tag marks the view as filled, so a later callback for the same key
                // is ignored.
                view.setTag(null);
            }

        }
    }
}
