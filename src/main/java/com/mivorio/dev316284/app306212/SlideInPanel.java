/*
 * Base for a panel that a subclass defines by layout id, show condition and setup hook. show
 * inflates the panel through createView and adds it to the container; for UP or DOWN, when
 * ActivityUtils.canAnimate returns true, it posts a 500 ms slide-off animation to start 20 seconds
 * later. show returns true only when a view was added, and createView returns null when canShow is
 * false or inflation gives nothing.
 */
package com.mivorio.dev316284.app306212;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideInPanel {
	PanelHost host;
	boolean shown = false;
	
	protected abstract boolean canShow();
	
	public boolean show(final Activity activity, final ViewGroup container, SlideDirection slide) {
		boolean result = false;
		if (activity != null && container != null) {
			
			View v = createView(activity.getLayoutInflater());
			if (v != null) {
				container.addView(v);
				
				// slide the panel out of view after a delay
				switch (slide) {
					case UP: {
						if (ActivityUtils.canAnimate(activity)) {
							Handler handler = new Handler();
							// Translating by -1.0 of the view's own height moves it fully above
							// its place; DOWN uses 1.0 to move it below.
							TranslateAnimation anim = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 0.0F, 
									Animation.RELATIVE_TO_SELF, 0.0F, 
									Animation.RELATIVE_TO_SELF, 0.0F, 
									Animation.RELATIVE_TO_SELF, -1.0F);
							anim.setDuration(500);
							anim.setInterpolator(new AccelerateInterpolator(1.0F));
							anim.setAnimationListener(new SlideAnimationListener(v));
							// new Handler binds to the calling thread's looper, so show must run
							// on a thread that has one.
							handler.postDelayed(new AnimationStartRunnable(v, anim), 20000L);
						}
						break;
					}
					case DOWN: {
						if (ActivityUtils.canAnimate(activity)) {
							Handler handler = new Handler();
							TranslateAnimation anim = new TranslateAnimation(
									Animation.RELATIVE_TO_SELF, 0.0F, 
									Animation.RELATIVE_TO_SELF, 0.0F, 
									Animation.RELATIVE_TO_SELF, 0.0F, 
									Animation.RELATIVE_TO_SELF, 1.0F);
							anim.setDuration(500);
							anim.setInterpolator(new AccelerateInterpolator(1.0F));
							anim.setAnimationListener(new SlideAnimationListener(v));
							handler.postDelayed(new AnimationStartRunnable(v, anim), 20000L);
						}
						break;
					}
				}
				result = true;
			}
		}
		return result;
	}
	
	public View createView(LayoutInflater inflater) {
		View v = null;
		int id = getLayoutId();
		
		// load the panel
		if (canShow() && inflater != null) {
			// Inflating with a null parent ignores the layout root's layout params; addView then
			// supplies default ones.
			v = inflater.inflate(id, null);	
			if (v != null) {
				onViewCreated(v);
			}		
		}
		return v;
	}
	
	protected abstract int getLayoutId();
	protected abstract boolean onViewCreated(View v);
	
	protected void onBeforeShow(Activity activity) {
	}
	
	protected void onActivityResumed(Activity activity) {
	}
	
	protected void onActivityPaused(Activity activity) {
	}
}
