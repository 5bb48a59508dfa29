/*
 * Robolectric tests of the launcher screen: its list of six galleries, the thumbnails a background
 * loader fills in, and the tap that opens a gallery. Thumbnails arrive asynchronously, so each
 * check first joins the loader thread and then drains the main looper before it inspects drawables
 * and view tags. The second test drives the loader and the row callback directly, to check that
 * requests past the end and late results for reused rows are dropped.
 */
package com.mivorio.dev316284.app306212;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	/**
	 * Joins for at most five seconds, so a thread that never ends cannot hang the test, then runs
	 * whatever the thread posted to the main looper.
	 */
	static void waitFor(Thread thread) throws InterruptedException {
		thread.join(5000);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsTheGalleriesWithThumbnailsAndOpensTheTappedOne() throws Exception {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		ListView list = (ListView)((ViewGroup)dashboard.findViewById(android.R.id.content)).getChildAt(0);
		DashboardListAdapter adapter = (DashboardListAdapter)list.getAdapter();
		assertEquals(6, adapter.getCount());

		View row = list.getChildAt(1);
		assertEquals("Mountains", ((TextView)row.findViewById(R.id.dashboard_title)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.dashboard_subtitle).getVisibility());
		assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.dashboard_subtitle).getVisibility());

		ImageView thumbnail = (ImageView)row.findViewById(R.id.dashboard_thumbnail);
		// The loader is a private field of the adapter, so it is read by reflection.
		DrawableLoader loader = (DrawableLoader)getField(adapter, "drawableLoader");
		waitFor(loader.thread);
		assertNotNull(thumbnail.getDrawable());
		// A cleared tag shows the callback accepted the result for this row.
		assertNull(thumbnail.getTag());
		// Once cached, a row gets its thumbnail at once.
		View again = adapter.getView(1, null, list);
		assertNotNull(((ImageView)again.findViewById(R.id.dashboard_thumbnail)).getDrawable());

		list.performItemClick(row, 1, 1);
		assertEquals(Gallery29550.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void dropsThumbnailsOutOfRangeAndLateOnesForReusedRows() throws Exception {
		Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
		DrawableLoader loader = new DrawableLoader(new DrawableLruCache(dashboard), dashboard);
		final Drawable[] delivered = new Drawable[1];
		DrawableRequest request = new DrawableRequest(loader);
		// Six rows means positions 0 to 5, so 6 is one past the end.
		request.position = 6;
		request.callback = new DrawableCallback() {
			public void onDrawableLoaded(Drawable result) {
				delivered[0] = result;
			}
		};
		loader.queue.add(request);
		// Started only after queueing, so the request is already waiting when the worker runs.
		loader.thread.start();
		waitFor(loader.thread);
		assertNull(delivered[0]);
		assertTrue(!loader.cache.contains(6));

		ImageView view = new ImageView(dashboard);
		// The tag names the position the view now shows; only a callback for that same position
		// may set the image, which the next two calls check.
		view.setTag(3);
		new ThumbnailCallback(view, 2).onDrawableLoaded(new ColorDrawable(0xFF00FF00));
		assertNull(view.getDrawable());
		new ThumbnailCallback(view, 3).onDrawableLoaded(new ColorDrawable(0xFF00FF00));
		assertNotNull(view.getDrawable());
		assertNull(view.getTag());
	}

	static Object getField(Object owner, String name) throws Exception {
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}
