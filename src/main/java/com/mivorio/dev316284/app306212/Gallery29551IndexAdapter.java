/*
 * Fills a thumbnail grid with one cell per entry of photo_index_files, an array read once when the
 * adapter is built. Each new cell is inflated with a view holder and sized to a square of the
 * gallery's thumbnailSize, then reused through convertView. Images come from BitmapLoader. A
 * cached drawable is applied at once and the ImageView's tag cleared; otherwise the tag keeps the
 * requested path while an ImageViewCallback for that path goes to the loader.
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

public final class Gallery29551IndexAdapter extends BaseAdapter {
	final Gallery29551 gallery;
	
	Resources resources;
	
	String[] indexFiles;
	int indexResId;
	private Context context;
	private BitmapLoader imageLoader;
	private final LayoutInflater inflater;
	
	public Gallery29551IndexAdapter(Gallery29551 gallery, Context context) {
		super();
		this.imageLoader = null;
		this.indexResId = R.array.Gallery29551_photo_index_files;
		this.gallery = gallery;
		this.resources = gallery.getResources();
		this.indexFiles = this.resources.getStringArray(this.indexResId);
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.imageLoader = BitmapLoader.create(context);
	}

	@Override
	public int getCount() {
		return this.indexFiles.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no data object, and the position itself serves as the item id.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		// Negative positions produce no view.
		if (position < 0) {
			return null;
		}
		if (v == null) {
			if (this.inflater != null) {
				v = inflater.inflate(R.layout.index_grid_entry, parent, false);
				if (v != null) {
					Gallery29551ViewHolder viewHolder = new Gallery29551ViewHolder();
					viewHolder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
					viewHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
					v.setTag(viewHolder);
				}
			}
		}
		// If inflation failed or no inflater exists, null is returned.
		if (v == null) {
			return v;
		}
		Gallery29551ViewHolder viewHolder = (Gallery29551ViewHolder) v.getTag();
		if (viewHolder != null) {
			if (viewHolder.thumbnail != null) {
				final String filePath = "Gallery29551/gallery_306212_316284_29551/" + indexFiles[position];
				
				ImageViewCallback callback = new ImageViewCallback(viewHolder.thumbnail, filePath);
				viewHolder.thumbnail.setTag(filePath);

				BitmapDrawable cachedImage = this.imageLoader.load(filePath, callback);
				// Without a cached drawable, a recycled cell keeps its previous image at this
				// point.
				if (cachedImage != null) {
					viewHolder.thumbnail.setImageDrawable(cachedImage);
					viewHolder.thumbnail.setTag(null);
				} 
			}
		}
		return v;
	}
}
