package com.app.mobile.activity;

import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.util.MyBitmapUtils;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

import uk.co.senab.photoview.PhotoView;

/**
 * One image full screen (a book cover, a campaign photo), to zoom with the fingers.
 */
@VLayoutTag(R.layout.image_show)
public class VZyShowSingleImageActivity extends AVUMActivity {
	public static final VParamKey<String> imageUrlKey = new VParamKey<String>(null);

	@VViewTag(R.id.image_view)
	private PhotoView imageView;

	@Override
	protected void loadData() {
		super.loadData();
		// The URL is used as passed, with no imageBaseUrl in front; img_loading shows while
		// loading and img_no_read on failure.
		MyBitmapUtils.display(getContext(), imageView, getParam(imageUrlKey), R.drawable.img_loading, R.drawable.img_no_read);
	}
}
