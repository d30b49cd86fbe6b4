/*
 * Builds three drums at medium density with known rectangles and sound IDs and feeds them to a
 * TouchMap whose SoundBoard only records the IDs it is asked to play. It then checks single points
 * against the areas, and a three-finger event sent through TouchView.
 */
package com.beltatix.drumset;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchMapTest {

	@Test
	public void aTouchPlaysOnlyTheDrumOfTheAreaThatTheNewFingerHits() {
		Context context = RuntimeEnvironment.getApplication();
		DeviceHelper.WIDTH = 480;
		DeviceHelper.HEIGHT = 320;
		DeviceHelper.TYPE = DeviceHelper.MDPI;
		// The view is built and dropped, so only what its constructor leaves behind matters here.
		new DrumViewAnimated(context);
		List<Integer> played = new ArrayList<Integer>();
		// The subclass records IDs instead of playing, but the constructor of SoundBoard still
		// runs.
		SoundBoard player = new SoundBoard(context) {
			@Override
			public void playSound(int soundID) {
				played.add(soundID);
			}
		};
		// Drum 7 covers x 10 to 109 and y 10 to 59, drum 8 covers x 80 to 139 and y 30 to 89, and
		// drum 9 covers x 300 to 339 and y 200 to 229; drums 7 and 8 overlap around (100, 40).
		Drum[] drums = { drum(context, 10, 10, 100, 50, 7), drum(context, 80, 30, 60, 60, 8),
				drum(context, 300, 200, 40, 30, 9) };
		TouchMap map = new TouchMap();
		// Areas are made in array order, so the area of drum 8 comes after that of drum 7 and
		// takes their overlap.
		for (Drum drum : drums) {
			map.createDrumTouchArea(drum);
		}
		map.setDrums(drums);
		map.setSoundBoard(player);

		// Each area plays its drum, the later one wins where two overlap, and empty space or a
		// point off the map plays nothing.
		map.play(10, 59);
		map.play(139, 89);
		map.play(100, 40);
		map.play(339, 229);
		map.play(200, 150);
		// An x of 480 and a y of 320 are each one past the 480x320 screen set above.
		map.play(480, 10);
		map.play(-1, 10);
		map.play(20, 320);
		assertEquals(Arrays.asList(7, 8, 8, 9), played);

		// A third finger plays its own drum alone: the held ones don't sound again.
		played.clear();
		new TouchView(context, map).onTouchEvent(Steps.fingers(20, 20, 339, 229, 139, 89));
		assertEquals(Arrays.asList(8), played);
	}

	private static Drum drum(Context context, int x, int y, int width, int height, int soundID) {
		Drum drum = new Drum();
		drum.mx1 = x;
		drum.my1 = y;
		// initPosition must follow the TYPE set above so that the m corner becomes the position.
		drum.initPosition();
		drum.setWidth(width);
		drum.setHeight(height);
		drum.soundID = soundID;
		drum.drumImgView = new ImageView(context);
		return drum;
	}
}
