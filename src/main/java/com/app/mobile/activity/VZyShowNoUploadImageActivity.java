package com.app.mobile.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;

import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * A photo taken but not uploaded yet, full screen. Delete sends "9019" with the photo's index, on
 * which the screen that took it drops the photo.
 */
@VLayoutTag(R.layout.show_no_upload_image)
public class VZyShowNoUploadImageActivity extends AVUMActivity implements ViewClickDelegate {
	public static final VParamKey<String> imagePathKey = new VParamKey<String>(null);
	public static final VParamKey<Integer> photoIndexKey = new VParamKey<Integer>(0);

	@VViewTag(R.id.image_full)
	private ImageView imageView;
	@VViewTag(R.id.button1)
	private Button deleteButton;

	@Override
	protected void loadData() {
		super.loadData();
		// Decoded at full size from the path; a file that cannot be decoded gives null and leaves
		// the view empty.
		imageView.setImageBitmap(BitmapFactory.decodeFile(getParam(imagePathKey)));
	}

	@Override
	public void onClick(View v) {
		if (v == deleteButton) {
			// Sent before finish so the screen below drops the photo at that index; this screen
			// deletes no file itself.
			sendNotification("9019", getParam(photoIndexKey));
			finish();
		}
	}
}
