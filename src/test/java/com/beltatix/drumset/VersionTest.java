package com.beltatix.drumset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

import versionserver.VersionServer;

/**
 * The update check at start against the version server's replacement on this machine, What's new,
 * and the web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class VersionTest {
	private static final int PORT = freePort();

	static {
		System.setProperty("drumset.versionCheckUrl",
				"http://127.0.0.1:" + PORT + "/appversion/drumset.php");
	}

	private VersionServer server;
	private Main main;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void whatsNewShowsAtStartUntilItsOkayIsPressed() {
		start(false);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.whats_new), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		start(false);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aHigherVersionAsksToUpgradeAndANewIdGivesANewBanner() throws IOException {
		String id = "pub-" + System.nanoTime();
		server = new VersionServer(PORT, 22, "Version 22 has new drums.", id);
		startOnline();
		Steps.waitFor(() -> banner().getText().toString().startsWith("Ad " + id));
		assertEquals(1, Steps.banners(main).size());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Version 22 has new drums.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals("market://details?id=com.beltatix.drumset", market.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void theInstalledVersionAsksNothing() throws IOException {
		String id = "pub-" + System.nanoTime();
		server = new VersionServer(PORT, Constants.CURRENT_APP_VERSION, "Up to date.", id);
		startOnline();
		Steps.waitFor(() -> banner().getText().toString().startsWith("Ad " + id));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aServerThatIsDownOrABadReplyIsOnlyLogged() throws IOException {
		startOnline();
		Steps.waitFor(() -> errorsLogged() == 1);
		HttpServer bad = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		bad.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 8);
			exchange.getResponseBody().write("not json".getBytes());
			exchange.close();
		});
		bad.start();
		try {
			startOnline();
			Steps.waitFor(() -> errorsLogged() == 2);
		} finally {
			bad.stop(0);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(main.isFinishing());
		assertEquals(1, Steps.banners(main).size());
	}

	@Test
	public void checkForUpdatesOpensTheWebPage() {
		start(false);
		Steps.choose(main, R.string.menu_check);
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Constants.WEB_URL, web.getDataString());
	}

	/** Starts Main with What's new already seen. */
	private void startOnline() {
		RuntimeEnvironment.getApplication().getSharedPreferences("drumset_general", 0).edit()
				.putInt("version", Constants.CURRENT_APP_VERSION).commit();
		start(true);
	}

	private void start(boolean online) {
		Steps.online(online);
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	private AdView banner() {
		List<AdView> found = Steps.banners(main);
		return found.get(found.size() - 1);
	}

	private static long errorsLogged() {
		return ShadowLog.getLogsForTag("DrumSet").stream()
				.filter(log -> log.msg.equals("Network error while checking for update.")).count();
	}

	private static int freePort() {
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return socket.getLocalPort();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
