// Stands in for xUtils 2's BitmapDisplayConfig (com.lidroid.xutils.bitmap).
package com.lidroid.xutils.bitmap;

/** The images shown while a bitmap loads and when it fails; 0 shows none. */
public class BitmapDisplayConfig {
	public int loadingRes;
	public int failedRes;
}
