package com.garrimex.ads.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Banner images on disk, named by the hash of their URL: loads one (from disk, else from its URL)
 * off the main thread and saves one once it has been shown.
 */
class ImageStore {
	private final File dir;

	ImageStore(Context context) {
		// The cache directory, which the system may empty.
		dir = context.getCacheDir();
	}

	private File fileOf(String url) {
		// Two URLs with the same hashCode share one file.
		return new File(dir, "banner" + url.hashCode());
	}

	/**
	 * Always answers exactly once, on a new thread: loaded with a non-null bitmap, else failed.
	 */
	void load(final String url, final ImageCallback callback) {
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					File file = fileOf(url);
					// A file already on disk is used as is and never fetched again.
					if (file.exists()) {
						bitmap = BitmapFactory.decodeFile(file.getPath());
					} else {
						InputStream in = new URL(url).openStream();
						bitmap = BitmapFactory.decodeStream(in);
						in.close();
					}
				} catch (Exception e) {
					LogUtil.log(e.toString());
				}
				if (bitmap != null)
					callback.onImageLoaded(bitmap);
				else
					callback.onImageFailed();
			}
		}.start();
	}

	void saveImage(Bitmap bitmap, String url) {
		try {
			OutputStream out = new FileOutputStream(fileOf(url));
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			LogUtil.log(e.toString());
		}
	}
}
