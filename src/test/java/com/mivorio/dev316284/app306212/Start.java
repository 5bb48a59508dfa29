/*
 * Looks up the launch intent, builds and sets up that activity, then polls until every row's
 * thumbnail is set. It then draws the decor view into an ARGB bitmap, saves it, and prints one
 * line per row. NATIVE graphics mode is what lets decor.draw produce real pixels.
 */
package com.mivorio.dev316284.app306212;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part, with Robolectric standing in for Android: starts the launcher activity that
 * the manifest names, writes a PNG of its window to target/start.png and prints the rows it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Taken from the package manager's launch intent, so the run follows whichever activity
		// the manifest names.
		String launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
		Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
		ListView list = (ListView)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
		// At most 100 rounds of 20 ms, about two seconds; if thumbnails are still missing, it goes
		// on and captures the window as it is.
		for (int tries = 0; tries < 100 && !thumbnailsShown(list); tries++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View decor = activity.getWindow().getDecorView();
		// createBitmap rejects a zero width or height, so the decor view must already be laid out.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// FileOutputStream does not create directories, so target must already exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(launcher + ": " + list.getChildCount() + " rows (window in target/start.png)");
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			TextView subtitle = (TextView)row.findViewById(R.id.dashboard_subtitle);
			System.out.println("  " + ((TextView)row.findViewById(R.id.dashboard_title)).getText()
					+ (subtitle.getVisibility() == View.VISIBLE ? " - " + subtitle.getText() : ""));
		}
	}

	private static boolean thumbnailsShown(ListView list) {
		// An empty list counts as shown, so the wait loop ends at once.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (((ImageView)list.getChildAt(i).findViewById(R.id.dashboard_thumbnail)).getDrawable() == null) {
				return false;
			}
		}
		return true;
	}
}
