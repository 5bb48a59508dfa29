/*
 * Supplies the pages of a photo pager, one PhotoViewerFragment per entry of the photo_files array.
 * Each page takes its title and caption from two parallel arrays at the same index, with the
 * owner's visible flag and display options. The state adapter may restore a saved fragment rather
 * than call getItem, so instantiateItem records whatever it returns in a per-position weak
 * reference map. getFragment reads that map, and destroyItem clears the entry.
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

public final class Gallery29551PagerAdapter extends FragmentStatePagerAdapter {
	final Gallery29551_Content content;
	/**
	 * Weak references leave fragment lifetime to the fragment manager, so getFragment yields null
	 * for positions never shown, destroyed or collected.
	 */
	private Map<Integer, WeakReference<Fragment>> fragmentRefs;
	
	public Gallery29551PagerAdapter(Gallery29551_Content content, FragmentManager fm) {
		super(fm);
		this.fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();
		this.content = content;
	}
	
	public final Fragment getFragment(int position) {
		Fragment result = null;
		WeakReference<Fragment> ref = this.fragmentRefs.get(position);
		if (ref != null) {
			result = ref.get();
		}
		return result;
	}
	
	@Override
	public final int getCount() {
		String[] fileNames = content.getResources().getStringArray(R.array.Gallery29551_photo_files);
		return fileNames.length;
	}
	
	@Override
	public final Fragment getItem(int position) {
		Fragment fragment = null;
		Resources resources = content.getResources();
		if (resources != null) {
			String[] fileNames = resources.getStringArray(R.array.Gallery29551_photo_files);
			String[] titles = resources.getStringArray(R.array.Gallery29551_photo_titles);
			String[] descriptions = resources.getStringArray(R.array.Gallery29551_photo_captions);
			if (fileNames != null && titles != null && descriptions != null) {
				// A file name such as a.jpg is appended to this folder prefix to form the path
				// handed to the fragment.
				String filePath = "Gallery29551/gallery_306212_316284_29551/" + fileNames[position];
				// The titles and captions arrays need at least as many entries as photo_files, or
				// this index throws.
				fragment = PhotoViewerFragment.newInstance(filePath, titles[position], descriptions[position], content.visible, content.displayOptions);
			}
		}
		return fragment;
	}
	
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		Object item = super.instantiateItem(container, position);
		if (item != null) {
			// The cast requires every page to be a PhotoViewerFragment.
			PhotoViewerFragment fragment = (PhotoViewerFragment) item;
			WeakReference<Fragment> previousValue = this.fragmentRefs.get(position);
			if (previousValue != null) {
				previousValue.clear();
			}
			this.fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
		}
		return item;
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Only the reference is cleared and the map key stays, so a later instantiateItem for this
		// position replaces it.
		super.destroyItem(container, position, object);
		WeakReference<Fragment> ref = this.fragmentRefs.get(position);
		if (ref != null) {
			ref.clear();
		}
	}
}
