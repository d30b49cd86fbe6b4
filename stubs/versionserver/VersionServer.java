/*
 * Replacement of the app's version server, which can't be had here: on this machine's loopback it
 * answers each POST with the JSON that Main's update check parses, made from what it is started
 * with. See README.md.
 */
package versionserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class VersionServer {
	private final HttpServer server;

	public VersionServer(int port, int appVersionCode, String message, String admobID)
			throws IOException {
		byte[] reply = ("{\"drumset\": {\"appVersionCode\": \"" + appVersionCode + "\", \"message\": "
				+ quote(message) + ", \"admobID\": " + quote(admobID) + "}}")
				.getBytes(StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			if ("POST".equals(exchange.getRequestMethod())) {
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, reply.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(reply);
				}
			} else {
				exchange.sendResponseHeaders(405, -1);
			}
			exchange.close();
		});
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
	}

	/**
	 * Arguments: port, appVersionCode, message, admobID.
	 */
	public static void main(String[] args) throws IOException {
		new VersionServer(Integer.parseInt(args[0]), Integer.parseInt(args[1]), args[2], args[3]);
		System.out.println("Version server on http://127.0.0.1:" + args[0] + "/appversion/drumset.php");
	}
}
