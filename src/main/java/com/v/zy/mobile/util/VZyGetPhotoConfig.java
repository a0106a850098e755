package com.v.zy.mobile.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.vwork.mobile.ui.utils.ActivityResultHelper;
import org.vwork.utils.base.VParams;

import java.io.File;

/**
 * Starts taking a photo with the camera or from the album and returns the photo config that
 * ActivityResultHelper finishes it with: the camera, crop and result files and the size of the
 * saved photo.
 */
public class VZyGetPhotoConfig {
	public static VParams create(Activity activity, File cameraFile, File cropFile, File resultFile, boolean fromCamera, int size) {
		return createParams(activity, cameraFile, cropFile, resultFile, fromCamera, size, false);
	}

	/**
	 * As create; when started is true the caller has already opened the camera.
	 */
	public static VParams createParams(Activity activity, File cameraFile, File cropFile, File resultFile, boolean fromCamera,
			int size, boolean started) {
		// With started true nothing is opened, and only the config is returned.
		if (!started && fromCamera) {
			// The camera writes the photo to cameraFile, not into the result intent.
			Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
			activity.startActivityForResult(camera, ActivityResultHelper.REQUEST_CAMERA);
		} else if (!started) {
			// The album returns the chosen image's URI in the result.
			Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
			activity.startActivityForResult(pick, ActivityResultHelper.REQUEST_PICK);
		}
		// Returned in every case; the same files and size must be given to ActivityResultHelper
		// when the result arrives.
		return new VParams().set(ActivityResultHelper.CAMERA_FILE, cameraFile).set(ActivityResultHelper.CROP_FILE, cropFile)
				.set(ActivityResultHelper.RESULT_FILE, resultFile).set(ActivityResultHelper.SIZE, size);
	}

	/**
	 * Same as create, so the camera or album is always opened.
	 */
	public static VParams createParams(Activity activity, File cameraFile, File cropFile, File resultFile, boolean fromCamera, int size) {
		return create(activity, cameraFile, cropFile, resultFile, fromCamera, size);
	}

	public static VParams createPhotoParams(Activity activity, File cameraFile, File cropFile, File resultFile, boolean fromCamera,
			int size) {
		return create(activity, cameraFile, cropFile, resultFile, fromCamera, size);
	}

	public static VParams startGetPhoto(Activity activity, File cameraFile, File cropFile, File resultFile, boolean fromCamera,
			int size) {
		return create(activity, cameraFile, cropFile, resultFile, fromCamera, size);
	}
}
