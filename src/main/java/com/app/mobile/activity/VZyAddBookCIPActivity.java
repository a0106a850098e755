/*
 * First step of a book application: capture a CIP photo, preview it, then pass its path on to the
 * barcode screen. Choosing a photo source creates a fresh TempImageFiles and the photo-config
 * params. onActivityResult hands the returned photo, with those params, to ActivityResultHelper
 * and CipPhotoResultCallback. Notification "9019" with value 0 discards the photo, and "9045",
 * sent by the barcode screen after a successful upload, closes this screen. The temp image is
 * released when a discard notice arrives or when the screen finishes.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.batchSelection.BatchSelector;
import com.v.zy.mobile.dialog.VZyFunctionPhotoChoiceDialog;
import com.v.zy.mobile.listener.NotificationListener;
import com.v.zy.mobile.util.VZyGetPhotoConfig;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.other.TempImageFiles;
import com.v.zy.other.VZyTitleBackOtherActivity;

import java.io.File;
import java.io.IOException;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

/**
 * 上传教材_获取CIP照片
 */
@VLayoutTag(value = R.layout.add_book_cip, initParent = true)
@VNotificationTag({ "9045", "9019" })
 public class VZyAddBookCIPActivity extends VZyTitleBackOtherActivity implements NotificationListener, org.vwork.mobile.ui.listener.NotificationListener {
	public static final VParamKey<VZyApplyBook> APPLY_BOOK = new VParamKey<VZyApplyBook>(null);
	public static final VParamKey<Boolean> IS_NEW = new VParamKey<Boolean>(null);
	/** 照片拍摄按钮 */
	@VViewTag(R.id.btn_cover_photo)
	ImageButton cover_photo_button;
	/** CIP示例图片 */
	@VViewTag(R.id.image_example)
	private ImageView image_example;
	/** 要显示的图片 */
	TempImageFiles tempImage;
	/** 提交 */
	@VViewTag(R.id.btn_upload_1)
	private Button mSubmit1;
	private VZyApplyBook applyBook;
	BatchSelector batchSelector = new BatchSelector(this);
	private boolean isNew = true;

	// Photo-config params built in onPhotoSourceChosen and read later in onActivityResult, so a
	// source must be chosen before a result comes back.
	private VParams params;

	@Override
	protected void a() {
		super.a();
		setTitleText("上传CIP");
		setUploadButtonState(false, "下一步");
		applyBook = getParam(APPLY_BOOK);
		isNew = getParam(IS_NEW);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		 if (view == cover_photo_button) {// 照片拍摄按钮
			// Once a photo has a bitmap, tapping opens it full screen; otherwise the photo-source
			// dialog opens.
			if (tempImage != null && tempImage.getBitmap() != null) {
				// 进入全屏大图显示界面
				startActivity(createIntent(VZyShowNoUploadImageActivity.class, createParams(VZyShowNoUploadImageActivity.imagePathKey, tempImage.getZoomPath()).set(VZyShowNoUploadImageActivity.photoIndexKey, 0)));

			} else {
				VZyFunctionPhotoChoiceDialog dialog = new VZyFunctionPhotoChoiceDialog(this);
				openDialog(dialog);
			}

		} else if (view == image_example) {// CIP示例
			// 进入全屏显示界面
			startActivity(createIntent(VZyShowExampleImageActivity.class, createParams(VZyShowExampleImageActivity.IMAGE_RES, R.drawable.example_cip_1)));
		} else if (view == mSubmit1) {
			onUploadClick();
		}
	}



	@Override
	protected void onUploadClick() {
		// Only checks that a temp image exists, then stores its zoom path as the CIP and opens the
		// barcode step with the same application and isNew flag.
		if(tempImage==null){
			showMessage("请先拍照");
		}else {
			applyBook.setCip(tempImage.getZoomPath());
			startActivity(createIntent(VZyAddBookBarcodeActivity.class, createParams(VZyAddBookBarcodeActivity.APPLY_BOOK, applyBook).set(VZyAddBookBarcodeActivity.IS_NEW, isNew)));
		}
	}


	@Override
	public void onNotification(String key, Object value) {
		if (key.equals("9019")) {
			int which = (Integer) value;
			// Value 0 discards the photo: its files are released and the button image is cleared.
			if (which == 0) {
				if(tempImage!=null){
					tempImage.release();
				}
				tempImage = null;
				cover_photo_button.setImageBitmap(null);
			}
		} else if (key.equals("9045")) {
			finish();
		}

	}

	/**
	 * 0 拍照，1 从相册选择
	 */
	@Override
	public void onPhotoSourceChosen(int source) {
		this.tempImage = new TempImageFiles(this);
		LogUtils.e(this.tempImage.getOriginalFile().getPath() + "------------------------------------------------");
		File file = this.tempImage.getOriginalFile();
		try {
			// The original file is recreated empty so the camera writes into a fresh file.
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Source 0 builds camera params and starts the capture; source 1 only builds gallery
		// params with different settings.
		if (source == 0) {
			params = VZyGetPhotoConfig.createParams(this, this.tempImage.getOriginalFile(), this.tempImage.getCropFile(), this.tempImage.getZoomFile(), true, 100, true);
			Uri uri = Uri.fromFile(this.tempImage.getOriginalFile());
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// "output" tells the camera app to write the full image into the temp original file.
			intent.putExtra("output", uri);
			startActivityForResult(intent, org.vwork.mobile.ui.utils.ActivityResultHelper.REQUEST_CAMERA);
		} else if (source == 1) {
			params = VZyGetPhotoConfig.createParams(this, this.tempImage.getOriginalFile(), this.tempImage.getCropFile(), this.tempImage.getZoomFile(), false, 300);
		}
	}

	@Override
	public String getImagePath(int position, int category) {
		// Returns the session label at the given position; category is not used.
		return AppSession.choiceLabels.get(position);
	}

	 @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data);
		 LogUtils.e("------------------------------------------------ Cip");
		 org.vwork.mobile.ui.utils.ActivityResultHelper.handleResult(VZyAddBookCIPActivity.this, params, new CipPhotoResultCallback(this), requestCode, resultCode, data);
	 }

	 @Override
	 public void finish() {
		 // Releases the temp image's files before closing.
		 if(tempImage!=null){
			 tempImage.release();
		 }
		 super.finish();
	 }
}
