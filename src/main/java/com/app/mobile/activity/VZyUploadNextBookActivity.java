/*
 * Screen whose shown behaviour is limited to inflating its annotated layout and setting its title
 * after the parent's loadData.
 */
package com.app.mobile.activity;

import android.graphics.Bitmap;

import com.v.zy.R;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;

@VLayoutTag(value = R.layout.upload_next_book, initParent = true)
public class VZyUploadNextBookActivity extends VZyTitle2Activity{
	private Bitmap previewBitmap = null;
	private Bitmap thumbBitmap = null;

	@Override
	protected void loadData() {
		super.loadData();
		setTitleText("下册书上传");
	}
}
