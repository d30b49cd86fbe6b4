/*
 * Runs Main and the POSTClient against local HTTP servers on a loopback port that is chosen when
 * the class loads and named in the drumset.versionCheckUrl property. VersionServer plays the
 * update service in most tests, serve gives a plain server with a made-up reply, and a test with
 * neither meets a refused connection. Steps.waitFor turns the main looper until a banner text, a
 * log count or a listener call shows the background request finished. Each server is stopped
 * afterwards so the port is free for the next test.
 */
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

import com.beltatix.drumset.net.HttpResponseHandler;
import com.beltatix.networking.AResponseHandler;
import com.beltatix.networking.POSTClient;
import com.beltatix.networking.ResponseListener;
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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;

import versionserver.VersionServer;

/**
 * The update check at start against the version server's replacement on this machine, the client
 * that posts it, What's new, and the web page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class VersionTest {
	/**
	 * Declared above the static block that reads it: static initializers run in text order, so
	 * swapping them would put port 0 in the URL.
	 */
	private static final int PORT = freePort();

	static {
		// Set when the class loads, before any test builds Main or reads Constants.
		System.setProperty("drumset.versionCheckUrl",
				"http://127.0.0.1:" + PORT + "/appversion/drumset.php");
	}

	private VersionServer server;
	private Main main;

	@After
	public void stopServer() {
		// Tests that use serve stop their own server in a finally block; only VersionServer is
		// stopped here.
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
		// Idling runs the dismissal that the click posted, before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		start(false);
		// The second start shows no new dialog, so the latest is still the first one: the OK from
		// the earlier start is remembered.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aHigherVersionAsksToUpgradeAndANewIdGivesANewBanner() throws IOException {
		// A fresh id on each run, so a banner text that matches it can only come from this
		// server's reply.
		String id = "pub-" + System.nanoTime();
		server = new VersionServer(PORT, 22, "Version 22 has new drums.", id);
		startOnline();
		Steps.waitFor(() -> banner().getText().toString().startsWith("Ad " + id));
		// Still one banner: the new id replaces the old banner instead of adding one.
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
		// The banner wait above shows the reply was handled, so a missing dialog here is not just
		// a slow one.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aServerThatIsDownOrABadReplyIsOnlyLogged() throws IOException {
		// No server listens on PORT yet, so the check in this start fails and logs once.
		startOnline();
		Steps.waitFor(() -> errorsLogged() == 1);
		// A reply that is not JSON logs the same error; ShadowLog keeps entries across both
		// starts, so the count to wait for is 2.
		HttpServer bad = serve(posted -> "not json");
		try {
			startOnline();
			Steps.waitFor(() -> errorsLogged() == 2);
		} finally {
			bad.stop(0);
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// main is the activity from the second start here.
		assertFalse(main.isFinishing());
		assertEquals(1, Steps.banners(main).size());
	}

	@Test
	public void aClientThatFailedOnceGetsItsNextReplyAndPostsTextAsUtf8() throws IOException {
		List<String> heard = new ArrayList<String>();
		POSTClient client = new POSTClient(Constants.VERSION_CHECK_URL, new ResponseListener() {
			public void onResponseReceived(AResponseHandler handler) {
				heard.add(((HttpResponseHandler) handler).message);
			}

			public void onErrorReceived(int code) {
				heard.add("error " + code);
			}
		}, new HttpResponseHandler());
		client.setPair("name", "Барабан");
		// No server listens yet, so the first execute reports error code 1.
		client.execute();
		Steps.waitFor(() -> heard.size() == 1);
		// The echo puts the posted body in the message field, so the listener sees exactly what
		// was sent.
		HttpServer echo = serve(posted -> "{\"drumset\": {\"appVersionCode\": \"1\", \"message\": \""
				+ posted + "\", \"admobID\": \"x\"}}");
		try {
			// The same client runs again, so an earlier failure must not keep it from posting and
			// answering.
			client.execute();
			Steps.waitFor(() -> heard.size() == 2);
		} finally {
			echo.stop(0);
		}
		// The Cyrillic text arrives percent-encoded from its UTF-8 bytes, just as URLEncoder
		// encodes it with UTF-8.
		assertEquals(Arrays.asList("error 1", "name=" + URLEncoder.encode("Барабан", "UTF-8")), heard);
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
		// The last banner is taken, so this works whether a reply adds a banner or replaces the
		// first.
		return found.get(found.size() - 1);
	}

	/** A server at PORT that answers each POST with reply applied to the posted text. */
	private static HttpServer serve(UnaryOperator<String> reply) throws IOException {
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		// The root context matches every path, including the path in the check URL.
		server.createContext("/", exchange -> {
			// ISO-8859-1 maps each byte to one character and back, so the reply carries the posted
			// bytes unchanged.
			byte[] body = reply.apply(new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
			// A positive length sends a fixed-length body, which must be written in full before
			// close.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	private static long errorsLogged() {
		return ShadowLog.getLogsForTag("DrumSet").stream()
				.filter(log -> log.msg.equals("Network error while checking for update.")).count();
	}

	private static int freePort() {
		// Port 0 makes the system pick a free port, and the socket closes right after so the
		// servers can bind it.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return socket.getLocalPort();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
