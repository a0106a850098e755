package com.v.zy.mobile.util;

import com.v.zy.mobile.AppSession;

/**
 * Turns the server's relative image paths into URLs.
 */
public class UrlImageUtils {
	public static String getFullUrl(String path) {
		// path must not be null; "a/b.jpg" becomes imageBaseUrl + "a/b.jpg".
		return path.startsWith("http://") || path.startsWith("https://") ? path : AppSession.imageBaseUrl + path;
	}
}
