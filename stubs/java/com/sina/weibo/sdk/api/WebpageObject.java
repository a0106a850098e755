// Stands in for the Weibo SDK's WebpageObject.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/** Web page part of a Weibo share. */
public class WebpageObject {
	public String identify;
	public String title;
	public String description;
	public String actionUrl;

	/**
	 * Thumbnail dropped; the Weibo SDK stores it as thumbData.
	 */
	public void setThumbImage(Bitmap thumb) {
	}
}
