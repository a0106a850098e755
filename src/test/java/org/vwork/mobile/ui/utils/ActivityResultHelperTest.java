package org.vwork.mobile.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.vwork.utils.base.VParams;

/**
 * A crop result is read from the config's crop file, saved and given to the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityResultHelperTest implements ActivityResultHelper.Callback {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Bitmap result;

	@Override
	public void onResult(Bitmap bitmap) {
		result = bitmap;
	}

	/**
	 * Left empty: on an error or cancel, result stays null and the test fails at its first
	 * assertion.
	 */
	@Override
	public void onError(String message) {
	}

	@Override
	public void onCancel(int code) {
	}

	@Test
	public void cropResultReachesCallback() throws Exception {
		File crop = folder.newFile("crop.png");
		File saved = folder.newFile("saved.jpg");
		try (FileOutputStream out = new FileOutputStream(crop)) {
			// The width 40 is checked later to show that the callback got this file's image.
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		VParams config = new VParams().set(ActivityResultHelper.CROP_FILE, crop).set(ActivityResultHelper.RESULT_FILE, saved)
				.set(ActivityResultHelper.SIZE, 300);
		ActivityResultHelper.handleResult(Robolectric.setupActivity(Activity.class), config, this,
				ActivityResultHelper.REQUEST_CROP, Activity.RESULT_OK, null);

		assertEquals(40, result.getWidth());
		assertTrue(saved.length() > 0);
	}
}
