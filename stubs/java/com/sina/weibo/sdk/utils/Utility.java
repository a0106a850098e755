// Stands in for the Weibo SDK's Utility.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

/** Id helper. */
public class Utility {
	public static String generateGUID() {
		return UUID.randomUUID().toString();
	}
}
