/*
 * Robolectric tests of SlideInPanel through a minimal subclass. show adds the inflated panel to
 * the given container and hides it after a delay; it refuses when there is no container or when
 * canShow says no.
 */
package com.mivorio.dev316284.app306212;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SlideInPanelTest {
	static final class Panel extends SlideInPanel {
		/**
		 * Lets a test switch canShow off.
		 */
		boolean allowed = true;

		@Override
		protected boolean canShow() {
			return allowed;
		}

		@Override
		protected int getLayoutId() {
			// Any existing layout serves; the panel's content is not checked.
			return R.layout.index_grid_entry;
		}

		@Override
		protected boolean onViewCreated(View v) {
			return true;
		}
	}

	@Test
	public void showAddsThePanelAndSlidesItOffAfterTwentySeconds() {
		Dashboard activity = Robolectric.buildActivity(Dashboard.class).setup().get();
		FrameLayout container = new FrameLayout(activity);
		activity.addContentView(container, new FrameLayout.LayoutParams(300, 300));
		assertTrue(new Panel().show(activity, container, SlideDirection.UP));
		View panel = container.getChildAt(0);
		// 19 s and then 2 s more bracket the twenty-second hide: still visible at 19 s, gone by 21
		// s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
		assertEquals(View.VISIBLE, panel.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void nothingIsShownWhenThePanelMayNotShowOrHasNoContainer() {
		Dashboard activity = Robolectric.buildActivity(Dashboard.class).setup().get();
		FrameLayout container = new FrameLayout(activity);
		Panel panel = new Panel();
		// Each refusal returns false, and nothing is added to the container.
		assertFalse(panel.show(activity, null, SlideDirection.DOWN));
		panel.allowed = false;
		assertFalse(panel.show(activity, container, SlideDirection.DOWN));
		assertEquals(0, container.getChildCount());
	}
}
