package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SDK's own backend server, which can't be had here. It listens at the address of
 * src/main/assets/wsdk.properties (this machine's loopback) and answers the client's form posts to
 * login, order and role with {"a":1 or 0,"b":message,"c":data}, computed from each request. It
 * prints each request and its answer. Run from the project's root.
 */
public class Backend {
	/** The last request to each path, with its "answer", as the tests read it. */
	public static final Map<String, Map<String, String>> last = new ConcurrentHashMap<>();
	private static final Set<String> users = ConcurrentHashMap.newKeySet();
	private static final AtomicLong orders = new AtomicLong();
	private static final Pattern TOKEN = Pattern.compile("\"token\"\\s*:\\s*\"([^\"]+)\"");
	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("backend stand-in listening at " + server.getAddress());
	}

	public static synchronized void start() throws IOException {
		Properties settings = new Properties();
		try (InputStream in = new FileInputStream("src/main/assets/wsdk.properties")) {
			settings.load(in);
		}
		URI uri = URI.create(settings.getProperty("server"));
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", Backend::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
		last.clear();
		users.clear();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> request = new LinkedHashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				request.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String path = exchange.getRequestURI().getPath();
		String answer = answer(path, request);
		System.out.println("backend " + path + " " + request + " -> " + answer);
		request.put("answer", answer);
		last.put(path, request);
		byte[] out = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private static String answer(String path, Map<String, String> request) {
		switch (path) {
		case "/login":
			String user = request.getOrDefault("loginUser", "");
			Matcher token = TOKEN.matcher(request.getOrDefault("extrasparams", ""));
			if (user.isEmpty() || !token.find()) {
				return refuse("缺少登录用户或token");
			}
			String username = "br_" + user;
			users.add(username);
			return "{\"a\":1,\"b\":\"\",\"c\":{\"username\":\"" + username + "\"}}";
		case "/order":
			if (!users.contains(request.getOrDefault("username", "")) || request.getOrDefault("sign", "").isEmpty()) {
				return refuse("请先登录");
			}
			String orderid = request.get("gameid") + "-" + System.currentTimeMillis() + "-" + orders.incrementAndGet();
			return "{\"a\":1,\"b\":\"\",\"c\":{\"orderid\":\"" + orderid + "\"}}";
		case "/role":
			if (request.getOrDefault("roleId", "").isEmpty() || request.getOrDefault("serverId", "").isEmpty()) {
				return refuse("角色缺少角色id或服务器id");
			}
			return "{\"a\":1,\"b\":\"\",\"c\":{}}";
		default:
			return refuse("没有这个接口：" + path);
		}
	}

	private static String refuse(String message) {
		return "{\"a\":0,\"b\":\"" + message + "\",\"c\":{}}";
	}
}
