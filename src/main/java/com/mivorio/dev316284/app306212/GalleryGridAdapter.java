/*
 * Feeds a grid of gallery thumbnails whose asset file names come from a string array resource.
 * Each cell's ImageView is sized from the gallery's thumbnailSize and loaded through a
 * BitmapLoader keyed by the asset path. A cached bitmap is shown at once; otherwise load returns
 * null, and the queued request carries an ImageViewCallback for the later delivery.
 */
package com.mivorio.dev316284.app306212;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class GalleryGridAdapter extends BaseAdapter {
	private Context context;
	private final LayoutInflater inflater;
	private String[] photoFiles;
	private BitmapLoader imageLoader = null;
	final Gallery29549 gallery;
	int photoIndexArrayId;
	Resources resources;
	
	public GalleryGridAdapter(Gallery29549 gallery, Context context) {
		this.photoIndexArrayId = R.array.Gallery29549_photo_index_files;
		// Resources and the file list come from the gallery, while the loader and the inflater use
		// the context that is passed in.
		this.resources = gallery.getResources();
		this.gallery = gallery;
		this.photoFiles = this.resources.getStringArray(this.photoIndexArrayId);		
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		imageLoader = BitmapLoader.create(context);
	}

	@Override
	public final int getCount() {
		return photoFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View v, ViewGroup parent) {
		// A negative position yields no view.
		if (position >= 0) {		
			if (v == null) {
				if (inflater != null) {
					v = inflater.inflate(R.layout.index_grid_entry, parent, false);
					if (v != null) {
						GridViewHolder holder = new GridViewHolder();
						holder.thumbnail = (ImageView)v.findViewById(R.id.thumbnail);
						holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
						v.setTag(holder);
					}
				}
			} 
			if (v != null) {
				GridViewHolder holder = (GridViewHolder)v.getTag();
				if (holder != null) {
					if (holder.thumbnail != null) {
						// The path joins the asset folder and the file name, and serves as both
						// the cache key and the view's tag.
						String filename = "Gallery29549/gallery_306212_316284_29549/" + photoFiles[position];
						ImageViewCallback callback = new ImageViewCallback(holder.thumbnail, filename);
						holder.thumbnail.setTag(filename);
						BitmapDrawable drawable = imageLoader.load(filename, callback);
						// A null result means the load was queued; the view keeps whatever image
						// it already showed until the callback fires.
						if (drawable != null) {
							holder.thumbnail.setImageDrawable(drawable);
							holder.thumbnail.setTag(null);
						}
					}
				}
			}
		} else {
			v = null;
		}
		return v;
	}
}
