/*
 * Stand-in for the book's content server, which can't be had here. It listens on this machine only
 * and serves each post from a JSON file that the user writes, <folder>/<postId>.json:
 *   GET  ?module=postContent&postId=N  the file's text, or 404 "not found" when there is none
 *   POST ?module=billing               {"status":"0"}: the purchase check always answers unpaid
 * Start: java -cp target/test-classes contentserver.ContentServer <folder> [port, 8080 by default]
 */
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentServer {
	static final Pattern POST_QUERY = Pattern.compile("module=postContent&postId=(\\d+)");

	public static HttpServer start(File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String query = String.valueOf(exchange.getRequestURI().getQuery());
			int code = 404;
			byte[] body = "not found".getBytes(StandardCharsets.UTF_8);
			Matcher post = POST_QUERY.matcher(query);
			File file = post.find() ? new File(folder, post.group(1) + ".json") : null;
			if (query.contains("module=billing")) {
				code = 200;
				body = "{\"status\":\"0\"}".getBytes(StandardCharsets.UTF_8);
			} else if (file != null && file.isFile()) {
				code = 200;
				body = Files.readAllBytes(file.toPath());
			}
			exchange.sendResponseHeaders(code, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
		System.out.println("content server on http://localhost:" + server.getAddress().getPort() + "/");
	}
}
