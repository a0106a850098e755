package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's backend. It answers the app's HTTP requester: a POST of
 * {"code": n, "args": [...], "files": {part: base64}} gets {"code": 0, "args": [...]} from the
 * handler registered for n, or {"code": error, "msg": text} when the handler throws Fail. The
 * handlers compute their answers from an in-memory store seeded from seed.json.
 */
public class StubServer {
	/** Answers one request code: the reply arguments, from the request's arguments and files. */
	public interface Handler {
		JSONArray handle(JSONArray args, JSONObject files) throws JSONException;
	}

	/** Thrown by a handler to answer with an error code. */
	public static class Fail extends RuntimeException {
		final int code;

		public Fail(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** The tables, by name: arrays of JSON objects written with the models' wire names. */
	public final JSONObject store;
	private final Map<Integer, Handler> handlers = new HashMap<Integer, Handler>();
	private final HttpServer http;

	public StubServer(int port) throws IOException, JSONException {
		store = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("stub.seed", "stubs/server/stubserver/seed.json"))), StandardCharsets.UTF_8));
		BaseHandlers.register(this);
		StartHandlers.register(this);
		BookHandlers.register(this);
		AnswerHandlers.register(this);
		LoginHandlers.register(this);
		SearchHandlers.register(this);
		RelaxHandlers.register(this);
		CompositionHandlers.register(this);
		ScoreHandlers.register(this);
		ScanHandlers.register(this);
		UploadHandlers.register(this);
		ProfileHandlers.register(this);
		QuestionnaireHandlers.register(this);
		AdviceHandlers.register(this);
		QuestionHandlers.register(this);
		ShopHandlers.register(this);
		CampaignHandlers.register(this);
		HomeworkHandlers.register(this);
		ShareHandlers.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
	}

	/** Starts a server on the port of the system property stub.port (default 18080). */
	public static StubServer start() throws IOException, JSONException {
		return start(Integer.getInteger("stub.port", 18080));
	}

	/** Starts a server on the port (0: any free one). */
	public static StubServer start(int port) throws IOException, JSONException {
		StubServer server = new StubServer(port);
		server.http.start();
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public void on(int code, Handler handler) {
		handlers.put(code, handler);
	}

	public JSONArray table(String name) throws JSONException {
		if (!store.has(name)) {
			store.put(name, new JSONArray());
		}
		return store.optJSONArray(name);
	}

	private void serve(HttpExchange exchange) throws IOException {
		byte[] body;
		if ("GET".equals(exchange.getRequestMethod())) {
			serveFile(exchange);
			return;
		}
		try {
			body = answer(read(exchange.getRequestBody())).toString().getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** A GET of images/path: the file of that path in "images" ({path, data: base64}), else 404. */
	private void serveFile(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().replaceFirst("^/images/", "");
		JSONObject file;
		try {
			file = LoginHandlers.first(table("images"), "path", path);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] body = file == null ? new byte[0] : java.util.Base64.getMimeDecoder().decode(file.optString("data"));
		exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

		private JSONObject answer(String text) throws JSONException {
		try {
			JSONObject request = new JSONObject(text);
			Handler handler = handlers.get(request.getInt("code"));
			if (handler == null) {
				throw new Fail(404, "unknown request code " + request.getInt("code"));
			}
			return new JSONObject().put("code", 0).put("args", handler.handle(request.optJSONArray("args"), request.optJSONObject("files")));
		} catch (Fail e) {
			return new JSONObject().put("code", e.code).put("msg", e.getMessage());
		} catch (JSONException | RuntimeException e) {
			return new JSONObject().put("code", 500).put("msg", String.valueOf(e));
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		in.transferTo(bytes);
		return bytes.toString(StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws Exception {
		System.out.println("stand-in server on http://127.0.0.1:" + start().port() + "/");
	}
}
