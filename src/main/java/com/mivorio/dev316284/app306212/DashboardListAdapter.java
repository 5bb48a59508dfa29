/*
 * Backs a dashboard list whose rows show a title and a subtitle from two string arrays and a
 * thumbnail chosen by row position. Thumbnails come through a DrawableLoader: getView shows a
 * cached one at once, or blanks the image, queues a DrawableRequest and starts or replaces the
 * loader's worker thread, so that a ThumbnailCallback can fill the view later. Row views are
 * reused through a DashboardViewHolder kept as the view's tag. release passes on to the loader's
 * own release.
 */
package com.mivorio.dev316284.app306212;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DashboardListAdapter extends BaseAdapter {
	private final Context context;
	private TypedArray thumbnailTypes;
	protected final LayoutInflater inflater;
	protected int rowLayoutId;
	protected int thumbnailId;
	protected int titleId;
	protected int subtitleId;
	private DrawableLoader drawableLoader = null;
	private Bitmap placeholder = null;
	private int accentColor;
	
	private String[] titles;
	private String[] subtitles;
	
	public DashboardListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);		
		rowLayoutId = R.layout.mivorio_dashboard_list_row;
		thumbnailId = R.id.dashboard_thumbnail;
		titleId = R.id.dashboard_title;
		subtitleId = R.id.dashboard_subtitle;
		
		Resources res = context.getResources();
		if (res != null) {
			titles = res.getStringArray(R.array.activity_titles);
			subtitles = res.getStringArray(R.array.activity_subtitles);
			// The loader caches drawables by row position in an LRU cache tied to this context.
			drawableLoader = new DrawableLoader(new DrawableLruCache(context), context);
			
			try {
				// A missing colour resource falls back to the fixed ARGB value below.
				accentColor = res.getColor(R.color.secondary_color);
			} catch(Resources.NotFoundException nfe) {
				accentColor = 0xFF0084C1;
			}
		} else {
			accentColor = 0xFF0084C1;
		}				
	}
	
	public final void release() {
		if (thumbnailTypes != null) {
			thumbnailTypes.recycle();
		}
		if (drawableLoader != null) {
			drawableLoader.release();
		}
	}
	
	/**
	 * Points the loader at the given context's resources; nothing changes when the context, the
	 * loader or the resources are null.
	 */
	public final void refreshResources(Context context) {
		if (context != null) {
			if (drawableLoader != null) {
				Resources res = context.getResources();
				if (res != null) {
					drawableLoader.setResources(res);
				}
			}
		}
	}

	@Override
	public boolean hasStableIds() {
		// Ids are row positions, which stay fixed because the titles array is set once, at
		// construction.
		return true;
	}

	@Override
	public int getCount() {
		// The row count follows the titles array; subtitles is indexed by the same position, so it
		// must be at least as long.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its child views are looked up once; a reused row gets them
		// back from its holder tag.
		if (convertView == null) {
			convertView = inflater.inflate(rowLayoutId, parent, false);
			if (convertView != null) {
				DashboardViewHolder holder = new DashboardViewHolder();
				holder.title = (TextView)convertView.findViewById(titleId);
				holder.subtitle = (TextView)convertView.findViewById(subtitleId);
				holder.thumbnail = (ImageView)convertView.findViewById(thumbnailId);
				convertView.setTag(holder);
			} 
		}
		if (convertView != null) {
			DashboardViewHolder holder = (DashboardViewHolder)convertView.getTag();
			if (holder != null) {
				if (holder.thumbnail != null) {
					DrawableCallback listener = new ThumbnailCallback(holder.thumbnail, position);
					// The view is tagged with the position it now shows; the tag is cleared once a
					// cached drawable is set.
					holder.thumbnail.setTag(position);
					Drawable d = null;
					// contains and get are separate calls, so an entry evicted between them, or a
					// get that finds no context, gives null and falls through to a load.
					if (drawableLoader.cache.contains(position)) {
						d = drawableLoader.cache.get(position);
					}
					if (d == null) {
						// queue the thumbnail for loading on the background thread
						DrawableRequest request = new DrawableRequest(drawableLoader);
						request.position = position;
						request.callback = listener;
						// The worker removes from the queue meanwhile, so the check and the add
						// are one step.
						boolean wasEmpty;
						synchronized (drawableLoader.queue) {
							wasEmpty = drawableLoader.queue.isEmpty();
							drawableLoader.queue.add(request);
						}
						// A thread can start only once, so a terminated worker is replaced. A
						// worker that found the queue empty may still be running on its way out,
						// so a request added to an empty queue gets a new worker, which waits for
						// the old one's lock; otherwise the running worker picks it up.
						if (drawableLoader.thread.getState() == Thread.State.NEW) {
							drawableLoader.thread.start();
						} else if (wasEmpty || drawableLoader.thread.getState() == Thread.State.TERMINATED) {
							drawableLoader.thread = new Thread(drawableLoader.loadRunnable);
							drawableLoader.thread.start();
						}
					}
					if (d != null) {
						holder.thumbnail.setImageDrawable(d);
						holder.thumbnail.setTag(null);
					} else {
						// Blanking the image keeps a recycled row from showing the previous row's
						// thumbnail until the load is delivered.
						holder.thumbnail.setImageBitmap(null);
					}
				}
				if (holder.subtitle != null) {
					String subtitle = subtitles[position];
    		    	holder.subtitle.setText(subtitle);
    		    	// An empty subtitle is hidden with GONE, so the row takes no space for it.
    		    	if (subtitle.equals("")) {
    		    		holder.subtitle.setVisibility(View.GONE);
    		    	} else {
    		    		holder.subtitle.setVisibility(View.VISIBLE);
    		    	}
				}
				if (holder.title != null) {
					String title = titles[position];
					holder.title.setText(title);
				}
			}
		}
	    return convertView;
	}
}
