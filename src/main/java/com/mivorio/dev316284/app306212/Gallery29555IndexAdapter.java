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

/**
 * Grid adapter with one thumbnail cell per entry of the photo_index_files array.
 */
public final class Gallery29555IndexAdapter
    extends BaseAdapter {

    private final LayoutInflater inflater;        // Stores the layout inflater
    private Context context;                        // Stores the context for later use
    private BitmapLoader imageLoader = null;        // Instance of BitmapLoader class for loading and cached images

    // Resources from Gallery activity
    int indexFilesId = R.array.Gallery29555_photo_index_files;
    final Gallery29555 gallery;

    Resources resources;
    String [] indexFiles;

    public Gallery29555IndexAdapter(Gallery29555 parentGallery, Context context){

        gallery = parentGallery;
        resources = gallery.getResources();
        // The file list is read once, so getCount and image paths reflect the resources as they
        // were at construction.
        indexFiles = resources.getStringArray(indexFilesId);

        this.context = context;
        inflater = LayoutInflater.from(context);    // Cache the LayoutInflate to avoid asking for a new one each time.
        imageLoader = BitmapLoader.create(context);        // Get image loader instance
    }

    /**
     * The number of items in the list is determined by the number of index files
     * in our array.
     *
     * @see android.widget.ListAdapter#getCount()
     */
    @Override
    public int getCount() {
        return indexFiles.length;
    }

    /**
     * Since the data comes from an array, just returning null here.
     *
     * @see android.widget.ListAdapter#getItem(int)
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    /**
     * Use the array index as a unique id.
     *
     * @see android.widget.ListAdapter#getItemId(int)
     */
    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves, so they stay stable only while the array is unchanged.
        return i;
    }

    /**
     * Make a view to hold each row.
     *
     * @see android.widget.ListAdapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    @Override
    public View getView(final int index, final View convertView, final ViewGroup parent) {
        View view = convertView;    // For speed just use reference since we only have one view
        Gallery29555ViewHolder holder;

        //Check for bad call
        if(index < 0){
            return(null);
        }

        // If not view/holder yet then inflate one
        if(view == null && inflater != null) {
            view = inflater.inflate(R.layout.index_grid_entry, parent, false);

            if(view != null){
                holder = new Gallery29555ViewHolder();
                holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                // New cells get a square thumbnail of gallery.thumbnailSize. Recycled views keep
                // the size set when they were inflated.
                holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                //Store holder with view
                view.setTag(holder);
            }
        }

        //Use previous holder
        if(view != null){
            holder = (Gallery29555ViewHolder)view.getTag();
            //If we don't have a holder then something went wrong
            if(holder == null || holder.thumbnail == null){
                // A view without a usable holder is returned as it is, with no image load.
                return(view);
            }
        }else{
            //Something went wrong
            return(null);
        }

        // If an image for the current position is found in the cache
        // use it, else load it
        String path = "Gallery29555" + "/" + "gallery_306212_316284_29555" + "/" + indexFiles[index];
        ImageViewCallback callback = new ImageViewCallback(holder.thumbnail, path);
        if(holder.thumbnail != null) {
            // The tag records which path this ImageView expects. ImageViewCallback sets the bitmap
            // only while the tag still matches, so a recycled cell never shows a late image for an
            // earlier position. Path example: "Gallery29555/gallery_306212_316284_29555/" plus the
            // file name.
            holder.thumbnail.setTag(path);
        }

        BitmapDrawable bitmapDrawable = imageLoader.load(path, callback);

        //If the image was cached, then just set it up and clear the tag
        if(bitmapDrawable != null){
            holder.thumbnail.setImageDrawable(bitmapDrawable);
            // A null tag makes any pending callback for this view skip, so an older load still in
            // flight cannot replace the cached image.
            holder.thumbnail.setTag(null);
        }
        //Otherwise the callback sets it later

        return view;

    }
}
