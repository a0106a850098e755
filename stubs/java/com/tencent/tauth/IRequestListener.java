// Stands in for the QQ open SDK's IRequestListener.
package com.tencent.tauth;

import com.tencent.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/** Answer to a QQ open API request. */
public interface IRequestListener {
	void onComplete(JSONObject response);

	void onIOException(IOException e);

	void onMalformedURLException(MalformedURLException e);

	void onJSONException(JSONException e);

	void onConnectTimeoutException(ConnectTimeoutException e);

	void onSocketTimeoutException(SocketTimeoutException e);

	void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e);

	void onHttpStatusException(HttpUtils.HttpStatusException e);

	void onUnknowException(Exception e);
}
