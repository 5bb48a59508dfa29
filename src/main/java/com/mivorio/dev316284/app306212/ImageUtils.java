package com.mivorio.dev316284.app306212;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {

	// maximum texture width
	static int textureWidth;
	// maximum texture height
	static int textureHeight;

	/**
	 * Reads the stream twice, first for bounds and then for pixels, so the stream must support
	 * reset() back to its start.
	 */
	public static Bitmap decodeSampledBitmap(InputStream inReader) {
		final int maxSize = 1024;
		// decode image size
		BitmapFactory.Options o = new BitmapFactory.Options();
		// With this flag set, only outWidth and outHeight are filled in; no pixel memory is
		// allocated.
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(inReader, null, o);

		// Determine how much to scale down the image
		o.inSampleSize = calculateInSampleSize(o, maxSize, maxSize);

		// decode with inSampleSize
		o.inJustDecodeBounds = false;

		try {
			inReader.reset();
		} catch (IOException e) {
			Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
		}

		return BitmapFactory.decodeStream(inReader, null, o);
	}

	/**
	 * Find an optimal sample size for bitmap operations
	 * @param options bitmap decoding options holding the decoded image bounds
	 * @param reqWidth requested bitmap width
	 * @param reqHeight requested bitmap height
	 * @return the sample size
	 */
	private static int
	calculateInSampleSize(BitmapFactory.Options options, int
			reqWidth, int reqHeight) {

		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		int texWidth;
		int texHeight;

		// A texture limit of zero or below counts as unset and falls back to 1024.
		if(textureWidth > 0)
			texWidth = textureWidth;
		else
			texWidth = 1024;
		if(textureHeight > 0)
			texHeight = textureHeight;
		else
			texHeight = 1024;

		// Use the requested size unless the texture limit is smaller
		if(texWidth >= 1024)
			texWidth = reqWidth;
		if(texHeight >= 1024)
			texHeight = reqHeight;

		// A limit of 1024 or more is replaced by the requested 1024; a smaller limit is kept. The
		// sample doubles until both sides fit. Example: 3000 x 2000 gives 1500 at a sample of 2,
		// still too wide, then 750 x 500 at 4, so the result is 4.
		while (height / inSampleSize > texHeight ||
				width / inSampleSize > texWidth) {
			inSampleSize *= 2;
		}

		return inSampleSize;
	}

}
