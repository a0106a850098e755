// Stands in for the WeChat SDK's platformtools.Util.
package com.tencent.mm.sdk.platformtools;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Bitmap helper for share thumbnails. */
public class Util {
	public static byte[] bmpToByteArray(Bitmap bmp, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		if (recycle) {
			bmp.recycle();
		}
		return out.toByteArray();
	}
}
