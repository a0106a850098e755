// Stands in for the Weibo SDK's TextObject.
package com.sina.weibo.sdk.api;

/** Text part of a Weibo share. */
public class TextObject {
	public String text;
}
