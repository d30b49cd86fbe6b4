/*
 * Builds Main under Robolectric with native graphics so views really draw, and turns the main
 * looper for about two seconds so queued work lands. It then renders the window, and any dialog
 * still showing, into PNG files; the system property decides whether the network is up.
 */
package com.beltatix.drumset;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The host's part of the README's start command: launches Main on a landscape 800x480 screen,
 * lets its start (and the version check, when a server on this machine is named) complete, and
 * writes what its screen shows to target/screen.png, and a dialog that shows over it to
 * target/dialog.png. The test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Launch {

	@Test
	public void start() throws Exception {
		// The network is connected only when a version server on this machine is named.
		if (System.getProperty("drumset.versionCheckUrl") == null) {
			Steps.online(false);
		}
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Each of the 20 rounds sleeps 100 ms so background work can finish, then idles the main
		// looper to run what it posted; anything later than about two seconds misses the pictures.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		save(main.getWindow().getDecorView(), "target/screen.png");
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			save(dialog.getWindow().getDecorView(), "target/dialog.png");
		}
	}

	private static void save(View view, String file) throws Exception {
		// The view must be laid out already: createBitmap rejects a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The target folder must exist, since FileOutputStream does not create it.
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
