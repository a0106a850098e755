package com.v.zy.mobile.batchSelection;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Helper of the photo-picking screens: loads a picked picture scaled down to about a wanted size.
 */
public class BatchSelector {
	final Activity activity;

	public BatchSelector(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The picture halved until it is no more than twice the wanted size; null when it cannot be
	 * read.
	 */
	public Bitmap decodeBitmap(Context context, Uri uri, int width, int height) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the picture's size; no pixels are loaded.
			options.inJustDecodeBounds = true;
			InputStream in = context.getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			options.inSampleSize = 1;
			// Doubles the sample size while one more halving still leaves both sides at least the
			// wanted size. For example, 4000x3000 wanted at 1280x1280 gives 2 (2000x1500); 4 would
			// give 1000x750.
			while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			in = context.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (IOException e) {
			return null;
		}
	}
}
