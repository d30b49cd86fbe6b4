package com.beltatix.drumset;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.MenuItem;

import org.robolectric.fakes.RoboMenu;

/**
 * Opens an activity's options menu as the user would and picks the item with the given title.
 */
final class Menus {

	static boolean has(Activity activity, int title) {
		return item(activity, title) != null;
	}

	static void choose(Activity activity, int title) {
		MenuItem item = item(activity, title);
		if (item == null) {
			fail("no menu item " + activity.getString(title));
		}
		activity.onOptionsItemSelected(item);
	}

	private static MenuItem item(Activity activity, int title) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().toString().equals(activity.getString(title))) {
				return menu.getItem(i);
			}
		}
		return null;
	}
}
