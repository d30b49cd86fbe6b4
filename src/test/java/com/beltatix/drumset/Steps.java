/*
 * Test helpers that act on activities as a user would. Menu lookups rebuild the options menu on
 * each call, so they see its current items, and waits alternate short sleeps with idling the main
 * looper. The network is switched through the shadow of ConnectivityManager, and fingers builds
 * one MotionEvent that puts a new finger down while the earlier ones stay.
 */
package com.beltatix.drumset;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.ads.AdView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What a user does: opens an activity's options menu and picks the item with the given title,
 * waits while the main thread runs until something shows, sees Main's views and banners,
 * connects or cuts the network, and touches the screen with fingers.
 */
public final class Steps {

	public static boolean has(Activity activity, int title) {
		return item(activity, title) != null;
	}

	public static void choose(Activity activity, int title) {
		MenuItem item = item(activity, title);
		if (item == null) {
			fail("no menu item " + activity.getString(title));
		}
		activity.onOptionsItemSelected(item);
	}

	private static MenuItem item(Activity activity, int title) {
		// A fresh menu on each call means items added or removed since the last call, such as the
		// unlock item after a purchase, are seen.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			// Titles are compared as text with the string resource, so an item with the same text
			// under another id also matches; the first match wins.
			if (menu.getItem(i).getTitle().toString().equals(activity.getString(title))) {
				return menu.getItem(i);
			}
		}
		return null;
	}

	public static void waitFor(BooleanSupplier done) {
		// At most 200 rounds of 25 ms, about five seconds, before the final assert fails the test.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Connects the device's network, or leaves it with none. */
	public static void online(boolean connected) {
		// Passing null leaves no active network, so code that asks for the active network info
		// gets none.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
						NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
						NetworkInfo.State.CONNECTED) : null);
	}

	/** Main's own view: the drum board first, then the banner. */
	public static ViewGroup root(Main main) {
		// android.R.id.content is the frame that holds the view given to setContentView, and its
		// first child is that view.
		return (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
	}

	public static List<AdView> banners(Main main) {
		ViewGroup root = root(main);
		List<AdView> found = new ArrayList<AdView>();
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getChildAt(i) instanceof AdView) {
				found.add((AdView) root.getChildAt(i));
			}
		}
		return found;
	}

	/** Fingers at the (x, y) pairs: the last one goes down, the others are held. */
	public static MotionEvent fingers(int... xy) {
		long now = SystemClock.uptimeMillis();
		// An odd count drops the last number: 5 values give 2 fingers.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		// The ternary binds looser than |, so only the many-finger case carries an index: with
		// three fingers the action is POINTER_DOWN with index 2, 5 | (2 << 8) = 517, meaning the
		// finger at index 2 went down.
		int action = n == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN
				| ((n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		// All fingers share one down time; the zeros and ones that follow are meta state, button
		// state, x and y precision, device, edge flags, source and flags.
		return MotionEvent.obtain(now, now, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
