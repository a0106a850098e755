package org.vwork.mobile.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

/**
 * Finishes taking a photo from the results of the camera, the picker and the crop screen, as a
 * photo config (the keys below) says: a camera or picker result goes to the crop screen, the
 * cropped file is scaled to SIZE, saved to RESULT_FILE and given to the callback. Other request
 * codes are left alone.
 */
public final class ActivityResultHelper {
	public static final int REQUEST_CAMERA = 7301;
	public static final int REQUEST_PICK = 7302;
	public static final int REQUEST_CROP = 7303;
	/** Where the camera writes the photo. */
	public static final VParamKey<File> CAMERA_FILE = new VParamKey<File>(null);
	/** Where the crop screen writes the cropped photo. */
	public static final VParamKey<File> CROP_FILE = new VParamKey<File>(null);
	/** Where the scaled photo is saved. */
	public static final VParamKey<File> RESULT_FILE = new VParamKey<File>(null);
	/** Longest side of the saved photo in pixels; 0 keeps the cropped size. */
	public static final VParamKey<Integer> SIZE = new VParamKey<Integer>(0);

	/**
	 * Hears the photo, a failure, or a cancel with code 1 camera, 2 picker, 3 crop.
	 */
	public interface Callback {
		void onResult(Bitmap bitmap);

		void onError(String message);

		void onCancel(int code);
	}

	private ActivityResultHelper() {
	}

	public static void handlePhotoResult(Activity activity, VParams config, Callback callback, int requestCode, int resultCode, Intent data) {
		handleResult(activity, config, callback, requestCode, resultCode, data);
	}

	public static void handleResult(Activity activity, VParams config, Callback callback, int requestCode, int resultCode, Intent data) {
		// 7301 gives 1, 7302 gives 2, 7303 gives 3; the codes must stay consecutive for this to
		// hold.
		int step = requestCode - REQUEST_CAMERA + 1;
		// Other codes and a null config are left alone, and the callback is not called.
		if (config == null || step < 1 || step > 3) {
			return;
		}
		// Any result other than OK counts as a cancel of that step; data is not read.
		if (resultCode != Activity.RESULT_OK) {
			callback.onCancel(step);
		} else if (step == 3) {
			save(config, callback);
		} else {
			// The camera wrote to CAMERA_FILE, so its result intent is not read; the picker gives
			// the photo's Uri in data.
			Uri photo = step == 1 ? Uri.fromFile(config.get(CAMERA_FILE)) : data.getData();
			Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(photo, "image/*");
			// The crop screen writes to CROP_FILE instead of returning the picture in the result
			// intent.
			crop.putExtra("crop", "true").putExtra("return-data", false);
			crop.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(config.get(CROP_FILE)));
			// The crop result comes back here as step 3.
			activity.startActivityForResult(crop, REQUEST_CROP);
		}
	}

	private static void save(VParams config, Callback callback) {
		Bitmap bitmap = BitmapFactory.decodeFile(config.get(CROP_FILE).getPath());
		// decodeFile gives null for a missing or undecodable file.
		if (bitmap == null) {
			callback.onError("无法读取图片");
			return;
		}
		int size = config.get(SIZE);
		int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
		// With size 0 or a photo already within size, the bitmap is kept as is and never scaled
		// up.
		if (size > 0 && longest > size) {
			// Keeps the aspect ratio with truncation: 2000x1500 at size 800 gives 800x600, and
			// 1000x333 at size 500 gives 500x166.
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * size / longest, bitmap.getHeight() * size / longest, true);
		}
		// The stream is closed even on failure; a failed write reports an error and no result.
		try (OutputStream out = new FileOutputStream(config.get(RESULT_FILE))) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			callback.onError(e.getMessage());
			return;
		}
		// The callback gets the scaled bitmap, the same one that was saved.
		callback.onResult(bitmap);
	}
}
