/*
 * An animation listener that ignores the start and repeat events and hides the view at the end.
 */
package com.mivorio.dev316284.app306212;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the panel once it has slid off, so that it stays gone.
 */
final class SlideAnimationListener implements Animation.AnimationListener {
	final View view;

	SlideAnimationListener(View view) {
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// An Animation changes only how the view is drawn, so the view must be set GONE for it to
		// stay off screen and stop taking touches.
		view.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
