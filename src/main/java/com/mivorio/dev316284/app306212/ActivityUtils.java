/*
 * Tells whether view animations may be started on an activity, by checking only that it is not
 * finishing.
 */
package com.mivorio.dev316284.app306212;

import android.app.Activity;

final class ActivityUtils {
	/**
	 * True while the activity is not finishing, so that an animation on its views can
	 * run to the end.
	 */
	static boolean canAnimate(Activity activity) {
		return !activity.isFinishing();
	}
}
