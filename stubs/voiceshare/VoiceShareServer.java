// Stand-in for the voice share server, which can't be had here: a POST stores the WAV in its body
// and answers with the link of its share page, where a GET serves it back.
package voiceshare;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VoiceShareServer {
	private final HttpServer server;
	private final List<byte[]> voices = new CopyOnWriteArrayList<>();

	/** Serves on 127.0.0.1 at the given port, or a free one for 0. */
	public VoiceShareServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/voice", this::handle);
		server.start();
	}

	/** The address the app posts to: the setting Constants.SHARE_SERVER_KEY. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/voice";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		int status = 200;
		if ("POST".equals(exchange.getRequestMethod())) {
			voices.add(exchange.getRequestBody().readAllBytes());
			String link = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/voice/" + (voices.size() - 1);
			body = link.getBytes(StandardCharsets.UTF_8);
		} else {
			String path = exchange.getRequestURI().getPath();
			try {
				body = voices.get(Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
			} catch (RuntimeException e) {
				body = new byte[0];
				status = 404;
			}
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
