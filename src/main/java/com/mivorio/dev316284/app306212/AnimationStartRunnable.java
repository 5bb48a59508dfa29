/*
 * Holds a view and an animation as a Runnable, so the animation can be started later, for example
 * by posting it to a Handler.
 */
package com.mivorio.dev316284.app306212;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the animation on the view when the handler runs it.
 */
final class AnimationStartRunnable implements Runnable {
	final View view;
	final Animation animation;

	AnimationStartRunnable(View view, Animation animation) {
		this.view = view;
		this.animation = animation;
	}

	@Override
	public final void run() {
		view.startAnimation(animation);
	}
}
