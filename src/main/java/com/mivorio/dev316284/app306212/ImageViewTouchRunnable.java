/*
 * Applies a saved zoom state's content and transform to the image view when run, so the restore
 * can be posted and done later, with or without animation.
 */
package com.mivorio.dev316284.app306212;

final class ImageViewTouchRunnable implements Runnable {
    final ImageViewTouchBase base;
    final ZoomState target;
    final boolean animate;
    ImageViewTouchRunnable(final ImageViewTouchBase base, final ZoomState target, final boolean animate){
        this.base = base;
        this.target = target;
        this.animate = animate;
    }

    @Override
    public void run() {
        base.setImageState(target.content, target.getTransform(), animate);
    }
}
