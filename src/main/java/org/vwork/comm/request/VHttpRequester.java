package org.vwork.comm.request;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.vwork.comm.VCommConfig;
import org.vwork.comm.VFilesData;
import org.vwork.model.VArgsBuilder;
import org.vwork.utils.base.VParams;

import android.os.Handler;
import android.os.Looper;

/**
 * Sends a request as a JSON POST {code, args, files (part name to base64 content)} on a worker
 * thread, and hands the reply {code, args} or {code, msg} to the listener on the main thread.
 * Code 0 is success; a failed connection gives -5001, a time-out or failed read -5004.
 */
public class VHttpRequester implements IVRequester {
	public static final int ERROR_CONNECT = -5001;
	public static final int ERROR_READ = -5004;

	private final String mUrl;

	public VHttpRequester(String url) {
		mUrl = url;
	}

	@Override
	public void request(VParams config, final int code, final VArgsBuilder args, final VFilesData files, final IVReqTaskListener listener) {
		// Seconds to milliseconds: for example, 10 becomes 10000.
		final int timeout = config.get(VCommConfig.REQUEST_TIME_OUT) * 1000;
		// A new thread per request, so the caller returns at once.
		new Thread(new Runnable() {
			@Override
			public void run() {
				send(timeout, code, args, files, listener);
			}
		}).start();
	}

	private void send(int timeout, int code, VArgsBuilder args, VFilesData files, IVReqTaskListener listener) {
		String reqStr = null;
		// Failure code until the request is written; from the read on it is -5004.
		int stage = ERROR_CONNECT;
		try {
			JSONObject parts = new JSONObject();
			if (files != null) {
				for (Map.Entry<String, String> file : files.getFiles().entrySet()) {
					// Each file is read whole into memory. A missing or unreadable file fails the
					// request with -5001.
					parts.put(file.getKey(), Base64.getEncoder().encodeToString(Files.readAllBytes(new File(file.getValue()).toPath())));
				}
			}
			// Null args are sent as an empty array.
			reqStr = new JSONObject().put("code", code).put("args", args == null ? new JSONArray() : args.toJSON()).put("files", parts).toString();
			HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(reqStr.getBytes(StandardCharsets.UTF_8));
			out.close();
			stage = ERROR_READ;
			// An HTTP error status makes getInputStream throw, which gives -5004.
			JSONObject reply = new JSONObject(read(connection.getInputStream()));
			int replyCode = reply.getInt("code");
			if (replyCode == 0) {
				// Only a success carries the reply args; failures get none, so hasArgs is false.
				deliver(listener, 0, null, new VReqResultContext(reqStr, reply.optJSONArray("args")));
			} else {
				deliver(listener, replyCode, reply.optString("msg"), new VReqResultContext(reqStr, null));
			}
		} catch (SocketTimeoutException e) {
			deliver(listener, ERROR_READ, e.toString(), new VReqResultContext(reqStr, null));
		} catch (IOException | JSONException e) {
			// A reply that is not JSON or has no code gives -5004. reqStr is still null if the
			// request text was never built.
			deliver(listener, stage, e.toString(), new VReqResultContext(reqStr, null));
		}
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		// Decoded as UTF-8 whatever charset the server declares.
		return bytes.toString("UTF-8");
	}

	private static void deliver(final IVReqTaskListener listener, final int code, final String info, final VReqResultContext context) {
		// With no listener the outcome is dropped.
		if (listener == null) {
			return;
		}
		// Listener calls always run on the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (code == 0) {
					listener.onTaskSucceed(context);
				} else {
					listener.onTaskFailed(code, info, context);
				}
			}
		});
	}
}
