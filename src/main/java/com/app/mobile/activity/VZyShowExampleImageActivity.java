package com.app.mobile.activity;

import android.widget.ImageView;

import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * An example picture (what a CIP page looks like), full screen.
 */
@VLayoutTag(R.layout.show_example_image)
public class VZyShowExampleImageActivity extends AVUMActivity {
	public static final VParamKey<Integer> IMAGE_RES = new VParamKey<Integer>(null);

	@VViewTag(R.id.image_full)
	private ImageView imageView;

	@Override
	protected void loadData() {
		super.loadData();
		// The Integer param is unboxed into a resource id, so IMAGE_RES must be passed.
		imageView.setImageResource(getParam(IMAGE_RES));
	}
}
