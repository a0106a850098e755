// Stands in for xUtils 2's BitmapLoadFrom (com.lidroid.xutils.bitmap.callback).
package com.lidroid.xutils.bitmap.callback;

/** Where a delivered bitmap came from; the loader here reports every bitmap as fetched from its URI. */
public enum BitmapLoadFrom {
	URI
}
