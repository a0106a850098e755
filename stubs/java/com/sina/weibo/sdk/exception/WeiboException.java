// Stands in for the Weibo SDK's WeiboException.
package com.sina.weibo.sdk.exception;

/** A failed Weibo sign-in. */
public class WeiboException extends RuntimeException {
}
