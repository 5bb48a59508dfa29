/*
 * Robolectric tests of the zoomable photo in the viewer and of the two-finger detector behind it.
 * Synthetic motion events carry SystemClock times and go straight to the view, the gesture
 * listener or the detector. The main looper is then advanced, so zoom and fling animations finish
 * before the view's scale or the image matrix's translation is read. Each test starts from a fresh
 * viewer on its first page, fitted at scale 1.
 */
package com.mivorio.dev316284.app306212;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {
	private ImageViewTouch photo;
	private long downTime;

	@Before
	public void openViewer() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery29550_Content.class);
		Gallery29550_Content viewer = Robolectric.buildActivity(Gallery29550_Content.class, intent).setup().get();
		// Also called inside a test, to get a new view back at its fitted scale.
		photo = (ImageViewTouch)viewer.getPage(0).getView().findViewById(R.id.photo);
	}

	/** An event with one pointer a pair of coordinates. */
	private MotionEvent event(int action, float... xy) {
		// Values come in x,y pairs, one pair per pointer, with pointer ids numbered from 0.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			// Later events reuse the down time of the last ACTION_DOWN, so they belong to the same
			// gesture.
			downTime = SystemClock.uptimeMillis();
		}
		return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private float translationX() {
		float[] values = new float[9];
		photo.getImageMatrix().getValues(values);
		return values[Matrix.MTRANS_X];
	}

	private void runAnimations() {
		// 600 ms of looper time lets posted animation steps run to the end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	private void pinch(float... xy) {
		// ACTION_POINTER_DOWN with pointer index 1 encoded in the action: the second finger goes
		// down.
		int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		photo.onTouchEvent(event(MotionEvent.ACTION_DOWN, xy[0], xy[1]));
		photo.onTouchEvent(event(pointerDown, xy[0], xy[1], xy[2], xy[3]));
		// After the two starting positions, every further four values make one MOVE of both
		// pointers.
		for (int i = 4; i < xy.length; i += 4) {
			photo.onTouchEvent(event(MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], xy[i + 2], xy[i + 3]));
		}
	}

	@Test
	public void pinchDoubleTapDragAndFling() {
		assertEquals(1f, photo.getScale(), 0.001f);
		// Spans of 100, 140 and 200: against the starting 100, that is a factor of 2.
		pinch(100, 200, 200, 200, 80, 200, 220, 200, 50, 200, 250, 200);
		assertEquals(2f, photo.getScale(), 0.001f);
		assertTrue(photo.scaling);
		// Spans of 100, 300 and 1100 would take the scale from 2 to 22, so the result must stop at
		// the maximum zoom.
		pinch(0, 200, 100, 200, -100, 200, 200, 200, -500, 200, 600, 200);
		assertEquals(photo.getMaxZoom(), photo.getScale(), 0.001f);
		photo.onTouchEvent(event(MotionEvent.ACTION_UP, 0, 200));
		assertFalse(photo.scaling);

		openViewer();
		// Two down-up pairs 50 ms apart at one point make a double tap, which must zoom to 2.
		for (int tap = 0; tap < 2; tap++) {
			photo.onTouchEvent(event(MotionEvent.ACTION_DOWN, 160, 150));
			SystemClock.sleep(50);
			photo.onTouchEvent(event(MotionEvent.ACTION_UP, 160, 150));
			SystemClock.sleep(50);
		}
		runAnimations();
		assertEquals(2f, photo.getScale(), 0.001f);

		openViewer();
		float start = translationX();
		drag(160, 100);
		// At the fitted scale, a drag leaves the translation unchanged.
		assertEquals(start, translationX(), 0.001f);
		photo.zoomTo(2f, 160, 150);
		start = translationX();
		drag(160, 100);
		// At scale 2, the 60-pixel leftward drag moves the image by the same 60 pixels.
		assertEquals(start - 60, translationX(), 0.001f);

		// A fling of velocity 300 between x 100 and 200; after the animation the image must sit
		// 100 pixels right of where the drag left it.
		new ImageViewTouchGestureListener(photo).onFling(event(MotionEvent.ACTION_DOWN, 100, 150), event(MotionEvent.ACTION_UP, 200, 150), 300, 0);
		runAnimations();
		assertEquals(start + 40, translationX(), 0.001f);
	}

	private void drag(float fromX, float toX) {
		photo.onTouchEvent(event(MotionEvent.ACTION_DOWN, fromX, 150));
		photo.onTouchEvent(event(MotionEvent.ACTION_MOVE, toX, 150));
		photo.onTouchEvent(event(MotionEvent.ACTION_UP, toX, 150));
	}

	@Test
	public void twoPointerAndPinchTimeGesturesAreIgnored() {
		photo.zoomTo(2f, 160, 150);
		float start = translationX();
		ImageViewTouchGestureListener listener = new ImageViewTouchGestureListener(photo);
		MotionEvent down = event(MotionEvent.ACTION_DOWN, 100, 150);
		MotionEvent twoPointers = event(MotionEvent.ACTION_MOVE, 150, 150, 250, 150);
		// Events with two pointers are refused by both scroll and fling.
		assertFalse(listener.onScroll(down, twoPointers, -50, 0));
		assertFalse(listener.onFling(down, twoPointers, 300, 0));

		pinch(100, 150, 200, 150);
		// While the scale detector is in progress, single-pointer scroll and fling are refused
		// too, and the unchanged translation confirms nothing moved.
		assertTrue(photo.scaleDetector.isInProgress());
		MotionEvent move = event(MotionEvent.ACTION_MOVE, 150, 150);
		assertFalse(listener.onScroll(down, move, -50, 0));
		assertFalse(listener.onFling(down, move, 300, 0));
		runAnimations();
		assertEquals(start, translationX(), 0.001f);

		// Only the scaling flag differs between these two long presses, and it alone decides
		// whether a dialog opens.
		photo.scaling = true;
		listener.onLongPress(down);
		assertNull(ShadowAlertDialog.getLatestDialog());
		photo.scaling = false;
		listener.onLongPress(down);
		assertNotNull(ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void detectorComparesSpansWithTheLastHandledEvent() {
		MultiTouchGestureDetector detector = new MultiTouchGestureDetector(RuntimeEnvironment.getApplication(), new DefaultGestureListener());
		int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0, 0));
		assertFalse(detector.isInProgress());
		// Pointers at (0,0) and (30,40) are 50 apart, a 3-4-5 triangle.
		detector.onTouchEvent(event(pointerDown, 0, 0, 30, 40));
		assertTrue(detector.isInProgress());
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 60, 80));
		// Moving the second pointer to (60,80) makes the span 100, and the focus is the midpoint
		// (30,40).
		assertEquals(50f, detector.getPreviousSpan(), 0.001f);
		assertEquals(100f, detector.getCurrentSpan(), 0.001f);
		assertEquals(30f, detector.focusX, 0.001f);
		assertEquals(40f, detector.focusY, 0.001f);
		detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 0, 90, 120));
		// The previous span is the last handled event's 100, not the first 50.
		assertEquals(100f, detector.getPreviousSpan(), 0.001f);
		assertEquals(150f, detector.getCurrentSpan(), 0.001f);
		detector.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 90, 120));
		assertFalse(detector.isInProgress());
	}
}
