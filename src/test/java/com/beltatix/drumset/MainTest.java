package com.beltatix.drumset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MainTest {

	@Test
	public void startShowsTheBasicSetWithTheBanner() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ViewGroup content = main.findViewById(android.R.id.content);
		RelativeLayout root = (RelativeLayout) content.getChildAt(0);
		assertEquals(2, root.getChildCount());
		DrumViewStatic board = (DrumViewStatic) root.getChildAt(0);
		assertEquals(16, board.drums.length);
		assertTrue(root.getChildAt(1) instanceof AdView);
	}
}
