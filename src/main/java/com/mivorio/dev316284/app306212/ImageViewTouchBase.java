/*
 * Keeps three matrices. The base matrix fits and centres the bitmap in the view, the user matrix
 * holds zoom and pan, and the display matrix, base followed by user, is what the ImageView draws
 * with. setImageState resets both for new content and waits for the first layout if the view has
 * no size yet. Zoom and pan go through zoomTo, translateBy and panBy, which use getCenter to
 * centre the photo or pull its edges back. Animations step frame by frame on the handler.
 */
package com.mivorio.dev316284.app306212;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its photo through a matrix: the base matrix fits the photo into the
 * view, the user's zoom and pan are applied on top. A scale of 1 is the fitted photo.
 */
public abstract class ImageViewTouchBase extends ImageView {
	static final float MAX_ZOOM = 4f;
	/**
	 * Created on the constructing thread, so the animation frames posted to it run there.
	 */
	final Handler handler = new Handler();
	private final Matrix baseMatrix = new Matrix();
	private final Matrix userMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	/**
	 * A scratch array reused by getScale and setImageState, so those calls must stay on one
	 * thread.
	 */
	private final float[] values = new float[9];
	/**
	 * Only the latest state waits. A second call before layout replaces the first.
	 */
	private Runnable pendingState = null;

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	/**
	 * Shows the content with the given zoom and pan, animated to its scale when asked. Before the
	 * view has a size, the state waits until layout.
	 */
	void setImageState(Bitmap content, Matrix transform, boolean animate) {
		if (getWidth() <= 0 || getHeight() <= 0) {
			// The state is replayed from onLayout once the view has a size.
			pendingState = new ImageViewTouchRunnable(this, new ZoomState(content, transform), animate);
			return;
		}
		setImageBitmap(content);
		baseMatrix.reset();
		Drawable drawable = getDrawable();
		if (drawable != null) {
			// The view draws the drawable at its intrinsic size, so the fit is worked out from it.
			float width = drawable.getIntrinsicWidth();
			float height = drawable.getIntrinsicHeight();
			// A 2000x1000 bitmap in a 1000x1000 view gives min(0.5, 1) = 0.5. The photo is drawn
			// 1000x500 and shifted down by (1000-500)/2 = 250 to sit in the middle.
			float scale = Math.min(getWidth() / width, getHeight() / height);
			baseMatrix.setScale(scale, scale);
			baseMatrix.postTranslate((getWidth() - width * scale) / 2f, (getHeight() - height * scale) / 2f);
		}
		userMatrix.reset();
		// When animating, the user matrix starts from identity and only the x scale of transform
		// is animated to, around the view's centre over 200 ms. Without animation, the whole
		// transform, translation included, is copied.
		if (transform != null && animate) {
			transform.getValues(values);
			zoomToAnimated(values[Matrix.MSCALE_X], getWidth() / 2f, getHeight() / 2f, 200f);
		} else if (transform != null) {
			userMatrix.set(transform);
		}
		setImageMatrix(getDisplayMatrix());
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Cleared before running, so that a state which finds the view still sizeless can queue
		// itself again without being wiped.
		Runnable state = pendingState;
		if (state != null) {
			pendingState = null;
			state.run();
		}
	}

	private Matrix getDisplayMatrix() {
		// Post-concatenation applies the user's zoom and pan after the fit, so user translations
		// are in view pixels. The returned matrix is a shared instance that the next call
		// overwrites.
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(userMatrix);
		return displayMatrix;
	}

	float getScale() {
		// Reads only the user matrix, so 1 means the fitted size. The x scale stands for both
		// axes, which assumes they match.
		userMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	float getMaxZoom() {
		return MAX_ZOOM;
	}

	void zoomTo(float scale, float x, float y) {
		// The scale is relative to the current one: going from 2 to 3 multiplies by 1.5 around (x,
		// y).
		float delta = scale / getScale();
		userMatrix.postScale(delta, delta, x, y);
		RectF center = getCenter();
		// After scaling, getCenter's offset centres a photo smaller than the view or pulls a
		// larger one's edges back, so zooming out leaves no gap on one side.
		userMatrix.postTranslate(center.left, center.top);
		setImageMatrix(getDisplayMatrix());
	}

	void zoomToAnimated(final float scale, final float x, final float y, final float durationMs) {
		final float startScale = getScale();
		final long startTime = System.currentTimeMillis();
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Elapsed time is capped at the duration, so the last frame lands exactly on the
				// target. From 1 to 2 over 200 ms, the frame at 50 ms uses 1.25.
				float currentMs = Math.min(durationMs, System.currentTimeMillis() - startTime);
				zoomTo(startScale + (scale - startScale) * currentMs / durationMs, x, y);
				// Each frame reposts itself until the duration has passed. Nothing here cancels a
				// running animation.
				if (currentMs < durationMs) {
					handler.post(this);
				}
			}
		});
	}

	/**
	 * Moves the photo, unbounded; the scroll animation uses it frame by frame.
	 */
	void translateBy(float dx, float dy) {
		userMatrix.postTranslate(dx, dy);
		setImageMatrix(getDisplayMatrix());
	}

	/**
	 * Moves the photo, then keeps it centred where it is smaller than the view and at the edges
	 * where it is larger.
	 */
	void panBy(float dx, float dy) {
		translateBy(dx, dy);
		RectF center = getCenter();
		translateBy(center.left, center.top);
	}

	void scrollByAnimated(float dx, float dy) {
		// Only the first frame is posted here. The runnable receives its start time and the total
		// distance to move.
		handler.post(new ScrollAnimationRunnable(this, System.currentTimeMillis(), dx, dy));
	}

	/**
	 * The offset (left, top) that would centre the photo, or bring its edges back to the view's.
	 */
	RectF getCenter() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			// With no drawable there is nothing to align, so the offset is zero on both axes.
			return new RectF(0, 0, 0, 0);
		}
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		getDisplayMatrix().mapRect(rect);
		// The RectF serves as a pair: left is the x offset and top the y offset, while right and
		// bottom stay 0.
		return new RectF(centerDelta(rect.left, rect.right, getWidth()), centerDelta(rect.top, rect.bottom, getHeight()), 0, 0);
	}

	private static float centerDelta(float start, float end, int size) {
		if (end - start < size) {
			// A photo 500 wide starting at 100 in a 1000-wide view gives (1000-500)/2 - 100 = 150,
			// which moves its start to 250.
			return (size - (end - start)) / 2f - start;
		} else if (start > 0) {
			// The photo is wider than the view but leaves a gap on the left: a start of 50 gives
			// -50, moving it to the left edge.
			return -start;
		} else if (end < size) {
			// A right edge at 900 in a 1000-wide view gives +100, so the photo's right edge meets
			// the view's.
			return size - end;
		}
		return 0;
	}
}
