/*
 * Each page is made through newInstance, which stores the path, title, caption, visibility and
 * display flags in the fragment arguments so the platform can recreate the page from them.
 * onCreateView inflates the page, fills the texts, applies the visibility and decodes the asset
 * into the ImageViewTouch. A tap goes to the hosting GalleryContentActivity, which calls
 * setInfoVisible on every live page. That method also writes the new state back into the
 * arguments, so a rebuilt view keeps it.
 */
package com.mivorio.dev316284.app306212;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of a photo viewer: the photo from assets in a zoomable view, with its title and
 * caption as the displayOptions flags and the visible state say.
 */
public class PhotoViewerFragment extends Fragment implements View.OnClickListener {
	private TextView title;
	private TextView caption;

	public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean visible, int displayOptions) {
		Bundle args = new Bundle();
		args.putString("path", path);
		args.putString("title", title);
		args.putString("caption", caption);
		args.putBoolean("visible", visible);
		args.putInt("displayOptions", displayOptions);
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		// attachToRoot is false because the container adds the returned view itself.
		View v = inflater.inflate(R.layout.photo_viewer, container, false);
		ImageViewTouch photo = (ImageViewTouch)v.findViewById(R.id.photo);
		title = (TextView)v.findViewById(R.id.photo_title);
		caption = (TextView)v.findViewById(R.id.photo_caption);
		title.setText(args.getString("title"));
		caption.setText(args.getString("caption"));
		// This comes after title and caption are looked up, because setInfoVisible writes to both
		// fields.
		setInfoVisible(args.getBoolean("visible"));

		InputStream is = null;
		try {
			is = getActivity().getAssets().open(args.getString("path"));
			Bitmap bmp = ImageUtils.decodeSampledBitmap(is);
			// With a null transform and no animation the photo starts at the fitted size. If the
			// view is not laid out yet, setImageState waits for layout.
			photo.setImageState(bmp, null, false);
		} catch (IOException e) {
		} finally {
			// The stream is closed whether decoding succeeded or not.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		photo.setOnClickListener(this);
		// Registering with the activity means a long press on the photo opens the activity's
		// wallpaper menu, which uses the pager's current item.
		getActivity().registerForContextMenu(photo);
		return v;
	}

	@Override
	public void onClick(View v) {
		((GalleryContentActivity)getActivity()).onPhotoTapped();
	}

	final void setInfoVisible(boolean visible) {
		// The state is stored in the arguments so a recreated view shows it. The method must run
		// only after onCreateView, since title and caption are null before it.
		getArguments().putBoolean("visible", visible);
		int options = getArguments().getInt("displayOptions");
		// With visible true and options SHOW_TITLE (1), the title shows and the caption is gone.
		// With visible false, both are gone whatever the flags.
		title.setVisibility(visible && (options & GalleryContentActivity.SHOW_TITLE) != 0 ? View.VISIBLE : View.GONE);
		caption.setVisibility(visible && (options & GalleryContentActivity.SHOW_CAPTION) != 0 ? View.VISIBLE : View.GONE);
	}
}
