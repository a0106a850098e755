package org.vwork.open.qq;

import com.tencent.tauth.IRequestListener;
import com.tencent.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;
import org.vwork.open.callback.OpenCallback;

/**
 * Passes the QQ user info answer to an OpenCallback as onResult(3, info), each failure as onError.
 */
class QqUserInfoListener implements IRequestListener {
	private final OpenCallback callback;

	QqUserInfoListener(OpenCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onComplete(JSONObject response) {
		// Code 3 marks user info, distinct from login's codes 1 and 2.
		callback.onResult(3, response);
	}

	@Override
	public void onIOException(IOException e) {
		// Every failure kind is reduced to the exception's text, so callers cannot tell a timeout
		// from an HTTP status.
		callback.onError(e.toString());
	}

	@Override
	public void onMalformedURLException(MalformedURLException e) {
		callback.onError(e.toString());
	}

	@Override
	public void onJSONException(JSONException e) {
		callback.onError(e.toString());
	}

	@Override
	public void onConnectTimeoutException(ConnectTimeoutException e) {
		callback.onError(e.toString());
	}

	@Override
	public void onSocketTimeoutException(SocketTimeoutException e) {
		callback.onError(e.toString());
	}

	@Override
	public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {
		callback.onError(e.toString());
	}

	@Override
	public void onHttpStatusException(HttpUtils.HttpStatusException e) {
		callback.onError(e.toString());
	}

	@Override
	public void onUnknowException(Exception e) {
		// Anything else the SDK reports is also passed on as text only.
		callback.onError(e.toString());
	}
}
