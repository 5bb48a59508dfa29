/*
 * Cubic ease-out: t=0 gives 0 and t=d gives c, slowing near the end.
 */
package com.mivorio.dev316284.app306212;

public final class Easing {
	public static float easeOutCubic(float t, float c, float d)
	  {
	    t /= d;
	    t--;
	    return c*(t*t*t + 1);
	  }
}
