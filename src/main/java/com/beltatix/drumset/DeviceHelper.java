/*
 * Reads the default display's width and height into static fields and sorts the device into one of
 * four screen classes by width alone, so other code can read TYPE, WIDTH and HEIGHT once
 * detectScreenParams has run.
 */
package com.beltatix.drumset;

import android.app.Activity;
import android.view.Display;

public class DeviceHelper {
	public static final int LDPI = 1;// low - 240x320 resources

	public static final int MDPI = 2;// medium - 320x480

	public static final int HDPI = 3;// high - 480x800

	public static final int HDPI854 = 4;// 854x480

	public static int TYPE;
	public static int HEIGHT;
	public static int WIDTH;

	private static final int LDPI_WIDTH = 320;

	private static final int MDPI_WIDTH = 480;

	private static final int HDPI_WIDTH = 800;

	private static final int HDPI_WIDTH854 = 854;

	public static void detectScreenParams(Activity c) {
		Display display = c.getWindowManager().getDefaultDisplay();
		HEIGHT = display.getHeight();
		WIDTH = display.getWidth();

		System.out.println("device params: w=" + WIDTH + " h=" + HEIGHT);

		// Height plays no part in the class. A width of 300 gives LDPI and 480 gives MDPI. A width
		// of 800 fails the first three tests and falls to HDPI, and 854 or more gives HDPI854.
		if (WIDTH < MDPI_WIDTH) {
			TYPE = LDPI;
		} else if (WIDTH >= MDPI_WIDTH && WIDTH < HDPI_WIDTH) {
			TYPE = MDPI;
		} else if (WIDTH >= HDPI_WIDTH854) {
			TYPE = HDPI854;
		} else {
			TYPE = HDPI;
		}
		System.out.println("device_type:" + TYPE);

	}

}
