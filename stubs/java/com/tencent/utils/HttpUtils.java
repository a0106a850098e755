// Stands in for the QQ open SDK's HttpUtils (only its two exception types).
package com.tencent.utils;

/** Holds the QQ request failures. */
public class HttpUtils {
	/** No network. */
	public static class NetworkUnavailableException extends Exception {
	}

	/** An HTTP status other than OK. */
	public static class HttpStatusException extends Exception {
	}
}
