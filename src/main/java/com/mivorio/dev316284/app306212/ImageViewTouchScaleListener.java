/*
 * Turns each pinch step into a zoom of the ImageViewTouch around the pinch focus. The running zoom
 * level is kept in scaleFactor.
 */
package com.mivorio.dev316284.app306212;

final class ImageViewTouchScaleListener implements ZoomListener {
    final ImageViewTouch imageView;

    ImageViewTouchScaleListener(final ImageViewTouch imageView){
        this.imageView = imageView;
    }

    @Override
    public boolean onScale(float scale, float x, float y) {

        // This flag suppresses long presses in the gesture listener.
        imageView.scaling = true;

        // The step scale is relative, so it multiplies the stored level. For example, 2.0 times
        // 1.1 gives 2.2, and the result is then clamped to between 0.9 and the maximum zoom.
        float targetScale = imageView.scaleFactor * scale;
        targetScale = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9f));
        imageView.zoomTo(targetScale, x, y);
        imageView.scaleFactor = Math.min(imageView.getMaxZoom(), Math.max(targetScale, 0.9f));
        imageView.touchMode = 1;
        imageView.invalidate();
        return true;
    }
}
