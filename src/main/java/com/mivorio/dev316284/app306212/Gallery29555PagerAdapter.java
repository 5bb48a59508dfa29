/*
 * Feeds a swipe pager one photo viewer fragment per entry of the Gallery29555 photo files array.
 * Each fragment is built from that entry's file, title and caption plus the content activity's
 * infoVisible and viewerOption. instantiateItem records each page fragment in a map of weak
 * references keyed by position, and destroyItem clears it, so getCachedFragment can reach a live
 * page without keeping it in memory.
 */
package com.mivorio.dev316284.app306212;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for gallery pager
 */
public final class Gallery29555PagerAdapter
    extends FragmentStatePagerAdapter {

    /**
     * Maps position to page fragment. The references are weak so this map does not hold a
     * destroyed or collected fragment, and a cleared entry stays in the map and reads back as
     * null.
     */
    private Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<Integer, WeakReference<Fragment>>();

    //Need to access fields in this
    final Gallery29555_Content content;

    public Gallery29555PagerAdapter(
        final Gallery29555_Content parentContent,
        final FragmentManager fragmentManager) {
        super(fragmentManager);
        content = parentContent;
    }

    /**
     * Get a cached fragment - may be null
     * @param position Position of the fragment to get
	 * @return The fragment or null
     */
    public Fragment getCachedFragment(int position){
        WeakReference<Fragment> ref = fragmentCache.get(position);
        // Null when the position was never shown, was destroyed, or its fragment was collected.
        return ref != null ? ref.get() : null;
    }

	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
	    super.destroyItem(container, position, object);
	    WeakReference<Fragment> ref = fragmentCache.get(position);
        if (ref != null) {
            // The map entry is kept but emptied, so getCachedFragment returns null for this page
            // until it is instantiated again.
            ref.clear();
        }
	}

    @Override
    public int getCount() {
        return content.getResources().getStringArray(R.array.Gallery29555_photo_files).length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment result = null;

		//Get resources from Content
        Resources resources = content.getResources();

        //Get strings to populate viewer
        if(resources != null){
            String[] photoFiles = resources.getStringArray(R.array.Gallery29555_photo_files);
            String[] photoTitles = resources.getStringArray(R.array.Gallery29555_photo_titles);
            // All three arrays are read at the same position, so titles and captions need at least
            // as many entries as files, whose length is the page count.
            String[] photoCaptions = resources.getStringArray(R.array.Gallery29555_photo_captions);

            //Check we have titles, files, and captions
            if(photoFiles != null
                    && photoTitles != null
                    && photoCaptions != null){
                //Create photo viewer fragment
                result = PhotoViewerFragment.newInstance(
                    "Gallery29555/gallery_306212_316284_29555/" + photoFiles[position]
                    , photoTitles[position], photoCaptions[position], content.infoVisible, content.viewerOption);
            }
        }

        return(result);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns the fragment it already holds for this position or the one
        // getItem created.
        Object obj = super.instantiateItem(container, position);
        if (obj != null) {
            PhotoViewerFragment fragment = (PhotoViewerFragment) obj;
	        WeakReference<Fragment> ref = fragmentCache.get(position);
	        if (ref != null) {
		        ref.clear();
	        }
            // Any earlier reference for this position is cleared first, so only the newest
            // fragment is reachable through the map.
            fragmentCache.put(position, new WeakReference<Fragment>(fragment));
        }
        return obj;

    }
}
