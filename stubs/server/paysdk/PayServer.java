/*
 * Stand-in for the game's pay server, which is not to be had here: /paysdk/initSdk and /paysdk/openSdk
 * on 127.0.0.1:9081, also as absolute-form requests through the http.proxyHost setting, which points
 * the app's fixed server address at it. It answers JSON from the request's gameid (and channel) and a
 * settings file, stubs/payserver.properties. Alone: java stubs/server/paysdk/PayServer.java [SETTINGS]
 */
package paysdk;

import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PayServer {
	/** The answers, as the settings file gives them. */
	public static final Properties settings = new Properties();
	private static HttpServer server;

	/** (Re)reads the settings, and starts the server unless it runs. */
	public static synchronized void start(String settingsFile) throws IOException {
		settings.clear();
		try (Reader in = new FileReader(settingsFile, StandardCharsets.UTF_8)) {
			settings.load(in);
		}
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 9081), 0);
		server.createContext("/paysdk/", exchange -> {
			Map<String, String> query = new HashMap<>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : (raw == null ? "" : raw).split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			String game = query.get("gameid") + ".";
			byte[] body = (exchange.getRequestURI().getPath().endsWith("/initSdk")
					? answer(game, "mm", "egame", "cucc", "ctcc")
					: answer(game + query.get("channel") + ".", "isOpenCrack", "isOpenUI")).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	/** The keys' values under prefix; all 0 with an error when the settings don't know the first. */
	static String answer(String prefix, String... keys) {
		StringBuilder json = new StringBuilder("{");
		for (String key : keys) {
			json.append('"').append(key).append("\":").append(settings.getProperty(prefix + key, "0").trim()).append(',');
		}
		if (!settings.containsKey(prefix + keys[0])) {
			json.append("\"error\":\"unknown game or channel\",");
		}
		return json.deleteCharAt(json.length() - 1).append('}').toString();
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? args[0] : "stubs/payserver.properties");
		System.out.println("pay server on 127.0.0.1:9081");
	}
}
