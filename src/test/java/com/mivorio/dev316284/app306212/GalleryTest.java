/*
 * Robolectric tests that walk all six galleries through their index grid and photo viewer, both
 * found by class name, and that exercise the bitmap loader behind them. Screens start with an
 * index_position extra, and asynchronous images are awaited by idling the main looper in a polling
 * loop. Images are compared by the top-left colour of the decoded asset. Wallpaper setting goes
 * through the context-menu dialog and the WallpaperManager shadow configured on the class, and it
 * ends with the change broadcast the screen registered for.
 */
package com.mivorio.dev316284.app306212;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperServiceShadow.class)
public class GalleryTest {
	/**
	 * Each name forms an index class name, a viewer class name with _Content appended, and the
	 * prefix of that gallery's string arrays.
	 */
	static final String[] GALLERIES = {"29549", "29550", "29551", "29552", "29554", "29555"};

	static Class<? extends WallpaperActivity> screen(String name) throws ClassNotFoundException {
		// asSubclass throws ClassCastException if the named class is not a WallpaperActivity, so a
		// misnamed screen fails at once.
		return Class.forName("com.mivorio.dev316284.app306212." + name).asSubclass(WallpaperActivity.class);
	}

	static <T extends WallpaperActivity> T start(Class<T> type, int index) {
		// The viewer tests below expect the pager to open at this position.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("index_position", index);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper until the loaders' threads have delivered what the views wait for. */
	static void awaitImages(ViewGroup views, int thumbnailId) throws InterruptedException {
		// At most 200 rounds of 10 ms, about two seconds; on timeout it returns quietly and the
		// caller's assertions report the missing image.
		for (int tries = 0; tries < 200; tries++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean done = true;
			for (int i = 0; i < views.getChildCount(); i++) {
				// Every child must hold an ImageView with the given id, or the cast or dereference
				// fails.
				done &= ((ImageView)views.getChildAt(i).findViewById(thumbnailId)).getDrawable() != null;
			}
			if (done) {
				return;
			}
			Thread.sleep(10);
		}
	}

	static int colourOf(String asset) throws Exception {
		// Compares images by their top-left pixel only, taken from the asset as decoded.
		return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(asset)).getPixel(0, 0);
	}

	static String folder(String gallery) {
		// For 29550 this gives Gallery29550/gallery_306212_316284_29550/, the asset folder that
		// holds that gallery's images.
		return "Gallery" + gallery + "/gallery_306212_316284_" + gallery + "/";
	}

	@Test
	public void indexShowsThumbnailsAndOpensTheViewerAtTheTappedOne() throws Exception {
		for (String g : GALLERIES) {
			GalleryIndexActivity gallery = (GalleryIndexActivity)start(screen("Gallery" + g), 0);
			GridView grid = (GridView)((ViewGroup)gallery.findViewById(android.R.id.content)).getChildAt(0);
			awaitImages(grid, R.id.thumbnail);
			String[] thumbs = gallery.getResources().getStringArray(gallery.getResources().getIdentifier("Gallery" + g + "_photo_index_files", "array", gallery.getPackageName()));
			assertEquals(thumbs.length, grid.getChildCount());
			for (int i = 0; i < thumbs.length; i++) {
				ImageView thumbnail = (ImageView)grid.getChildAt(i).findViewById(R.id.thumbnail);
				assertEquals(colourOf(folder(g) + thumbs[i]), ((BitmapDrawable)thumbnail.getDrawable()).getBitmap().getPixel(0, 0));
				assertEquals(gallery.thumbnailSize, thumbnail.getLayoutParams().width);
			}

			// Tapping position 2 must open the class named after the index class plus _Content,
			// with 2 as its start position.
			grid.performItemClick(grid.getChildAt(2), 2, 2);
			Intent intent = shadowOf(gallery).getNextStartedActivity();
			assertEquals(gallery.getClass().getName() + "_Content", intent.getComponent().getClassName());
			assertEquals(2, intent.getIntExtra("index_position", -1));
		}
	}

	@Test
	public void viewerShowsThePhotoWithTitleAndCaptionAndATapHidesThem() throws Exception {
		for (String g : GALLERIES) {
			GalleryContentActivity viewer = (GalleryContentActivity)start(screen("Gallery" + g + "_Content"), 1);
			assertEquals(1, ((ViewPager)viewer.findViewById(R.id.pager)).getCurrentItem());
			View page = viewer.getPage(1).getView();
			String titles = "Gallery" + g + "_photo_titles";
			String captions = "Gallery" + g + "_photo_captions";
			TextView title = (TextView)page.findViewById(R.id.photo_title);
			TextView caption = (TextView)page.findViewById(R.id.photo_caption);
			assertEquals(array(viewer, titles)[1], title.getText().toString());
			assertEquals(array(viewer, captions)[1], caption.getText().toString());
			assertEquals(View.VISIBLE, title.getVisibility());
			assertEquals(View.VISIBLE, caption.getVisibility());
			assertNotNull(((ImageView)page.findViewById(R.id.photo)).getDrawable());

			// Hiding is shared across pages: after this tap, page 2 also has its title hidden.
			page.findViewById(R.id.photo).performClick();
			assertEquals(View.GONE, title.getVisibility());
			assertEquals(View.GONE, caption.getVisibility());
			View neighbour = viewer.getPage(2).getView();
			assertEquals(View.GONE, neighbour.findViewById(R.id.photo_title).getVisibility());
		}
	}

	static String[] array(WallpaperActivity screen, String name) {
		// getIdentifier yields 0 for an unknown name, and getStringArray then throws
		// Resources.NotFoundException, so a misspelt array name fails the test.
		return screen.getResources().getStringArray(screen.getResources().getIdentifier(name, "array", screen.getPackageName()));
	}

	@Test
	public void longPressSetsThePhotoAsWallpaperAndTheBroadcastConfirmsIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		for (String g : GALLERIES) {
			GalleryIndexActivity gallery = (GalleryIndexActivity)start(screen("Gallery" + g), 0);
			GridView grid = (GridView)((ViewGroup)gallery.findViewById(android.R.id.content)).getChildAt(0);
			// Long-pressing the second thumbnail opens the menu whose first item sets photo 1 as
			// wallpaper.
			grid.showContextMenuForChild(grid.getChildAt(1));
			assertWallpaperSet(app, gallery, folder(g) + array(gallery, "Gallery" + g + "_photo_files")[1]);

			GalleryContentActivity viewer = (GalleryContentActivity)start(screen("Gallery" + g + "_Content"), 2);
			viewer.getPage(2).getView().findViewById(R.id.photo).performLongClick();
			assertWallpaperSet(app, viewer, folder(g) + array(viewer, "Gallery" + g + "_photo_files")[2]);
		}
	}

	static void assertWallpaperSet(Application app, WallpaperActivity screen, String photo) throws Exception {
		// Cleared first, so the null check below sees only toasts raised from here on.
		ShadowToast.reset();
		// Ignored while no wallpaper is being set.
		screen.createWallpaperReceiver().onReceive(screen, new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		assertNull(ShadowToast.getLatestToast());

		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		ListView items = menu.getListView();
		// Tapping the dialog's first item starts setting the wallpaper; idling the looper lets
		// that finish before the shadow's bitmap is read.
		items.performItemClick(items.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(colourOf(photo), WallpaperServiceShadow.wallpaper.getPixel(0, 0));
		Intent changed = new Intent(Intent.ACTION_WALLPAPER_CHANGED);
		// Exactly one receiver must be registered while the change is pending.
		assertEquals(1, shadowOf(app).getReceiversForIntent(changed).size());

		app.sendBroadcast(changed);
		shadowOf(Looper.getMainLooper()).idle();
		// The broadcast yields the success toast, and the receiver unregisters itself, leaving
		// none for the action.
		assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(app).getReceiversForIntent(changed).isEmpty());
	}

	@Test
	public void cachedBitmapComesBackAtOnceAndReusedViewsAreLeftAlone() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String path = folder("29550") + "thumb1.png";
		// A fresh loader for this test alone; the first load misses, returns null and delivers
		// later through the callback.
		BitmapLoader loader = BitmapLoader.create(app);
		ImageView view = new ImageView(app);
		view.setTag(path);
		assertNull(loader.load(path, new ImageViewCallback(view, path)));
		ViewGroup holder = new android.widget.FrameLayout(app);
		view.setId(R.id.thumbnail);
		holder.addView(view);
		awaitImages(holder, R.id.thumbnail);
		assertNotNull(view.getDrawable());
		// Once decoded, the same path comes back synchronously, even with a null callback.
		assertNotNull(loader.load(path, null));

		ImageView reused = new ImageView(app);
		reused.setTag(folder("29550") + "thumb2.png");
		// The view's tag names another path, so the callback must leave it empty: a reused view
		// never takes an older request's bitmap.
		new ImageViewCallback(reused, path).onBitmapLoaded(loader.load(path, null));
		assertNull(reused.getDrawable());
	}

	@Test
	public void requestsQueuedWhileTheWorkerDrainsAreAllTaken() throws Exception {
		BitmapLoader loader = BitmapLoader.create(RuntimeEnvironment.getApplication());
		// Twenty thousand requests for paths that do not exist, with null callbacks, so requests
		// keep arriving while the worker is already draining.
		for (int i = 0; i < 20000; i++) {
			loader.load("missing/" + i + ".png", null);
		}
		for (int tries = 0; tries < 500 && !loader.queue.isEmpty(); tries++) {
			Thread.sleep(10);
		}
		assertTrue(loader.queue.isEmpty());
	}
}
