/*
 * Collects a cover photo for a book application and passes it on to the CIP step. readParams
 * unpacks an optional sort id, status flag and existing VZyApplyBook from one map. The cover
 * button either opens the photo choice dialog or previews the photo already taken.
 * startPhotoCapture prepares a TempImageFiles set and the photoConfig that onActivityResult later
 * hands to ActivityResultHelper. onUploadClick copies the zoomed image path into the book and
 * starts VZyAddBookCIPActivity. The TempImageFiles held in photoCapture is released on a "9019"
 * notification with option 0 and in finish.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.batchSelection.BatchSelector;
import com.v.zy.mobile.dialog.VZyFunctionPhotoChoiceDialog;
import com.v.zy.mobile.listener.PhotoChoiceListener;
import com.v.zy.mobile.util.VZyGetPhotoConfig;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.other.TempImageFiles;
import com.v.zy.other.VZyTitleBackOtherActivity;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.vwork.mobile.ui.utils.ActivityResultHelper;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

//上传封面
@VLayoutTag(value = R.layout.add_book_cover, initParent = true)
@VNotificationTag({"9045", "9019"})
public class VZyAddBookCoverActivity extends VZyTitleBackOtherActivity implements PhotoChoiceListener, org.vwork.mobile.ui.html.NotificationListener

{

	// Key for a HashMap whose optional entries are "SORT" (Integer), "STATUS" (Boolean) and "BOOK"
	// (VZyApplyBook). readParams reads them, and VZyAddBookScreenNew2Activity fills all three.
	public static final VParamKey<HashMap<String, Object>> bookParams = new VParamKey<HashMap<String, Object>>(null);

			
	BatchSelector batchSelector = new BatchSelector(this);
	@VViewTag(R.id.btn_cover_photo)
	ImageButton coverPhotoButton;
	TempImageFiles photoCapture;
	private VParams photoConfig;
	
	@VViewTag(R.id.btn_upload_1)
	private Button uploadButton2;
	// When true, onUploadClick stamps sortId on the book and the CIP screen receives IS_NEW as
	// true.
	private boolean statusEnabled = true;
	private int sortId = -1;
	private VZyApplyBook applyBook = null;

	@SuppressWarnings("unchecked")
	@Override
	protected void readParams() {
		super.readParams();
		// The map itself must be passed. A missing key leaves the field at its default (-1, true,
		// null), while a value of another type fails the cast.
		HashMap<String, Object> params = getParam(bookParams);

		if (params.containsKey("SORT")) {
			sortId = (Integer) params.get("SORT");
		}
		if (params.containsKey("STATUS")) {
			statusEnabled = (Boolean) params.get("STATUS");
		}
		if (params.containsKey("BOOK")) {
			applyBook = (VZyApplyBook) params.get("BOOK");
		}
		LogUtils.e(sortId+"----------------------------"+statusEnabled);

	}

	@Override
	protected void setupViews() {
		super.setupViews();
		setTitleText("上传封面");
		setUploadButtonState(false, "下一步");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == coverPhotoButton) {
			// A capture object that has no bitmap still counts as no photo, so the choice dialog
			// opens again.
			if(photoCapture==null || photoCapture.getBitmap() == null)
			{
				openDialog(new VZyFunctionPhotoChoiceDialog(this));
			}
			else
			{
				// With a photo in hand, the button shows the zoomed file in the preview screen as
				// its only image, at index 0.
				Intent itCamera = createIntent(VZyShowNoUploadImageActivity.class,
						createParams(VZyShowNoUploadImageActivity.imagePathKey, photoCapture.getZoomPath()).set(
								VZyShowNoUploadImageActivity.photoIndexKey, 0));

				startActivity(itCamera);
			}
			return;
		}

		if (v == uploadButton2)
		{
			onUploadClick();
			return;
		}

	}

	@Override
	protected void onUploadClick()
	{
		if(photoCapture==null)
		{
			showToast("请先拍照");
			return;
		}
		// Without a book from the caller, a new one is created with version "2016". A passed-in
		// book keeps its own version, grade and subject.
		if (applyBook == null) {
			applyBook = new VZyApplyBook();
			applyBook.setVersion("2016");
		}
		applyBook.setCoverPhoto(photoCapture.getZoomPath());
		// With STATUS false, the book's existing sort id is left as it was.
		if (statusEnabled) {
			applyBook.setSortId(sortId);
		}
		Intent itNew = createIntent(VZyAddBookCIPActivity.class,
				createParams(VZyAddBookCIPActivity.APPLY_BOOK, applyBook).set(VZyAddBookCIPActivity.IS_NEW, statusEnabled));
		startActivity(itNew);


	}

	@Override
	public void onNotification(String notication, Object param) {
		if (notication.equals("9019")) {
			int opt = (Integer) param;
			// Option 0 drops the current photo: its temp files are released and the button image
			// is cleared, so the next tap opens the choice dialog again.
			if (opt == 0) {
				if(photoCapture!=null)
				{
					photoCapture.release();
					photoCapture = null;
				}
				coverPhotoButton.setImageBitmap(null);

			}
		} else if (notication.equals("9045")) {
			finish();
		}
	}

	@Override
	public void startPhotoCapture(int type) {
		// Each capture starts with a fresh TempImageFiles. The original file is deleted and
		// recreated empty; an IOException here is only printed and the capture setup continues.
		photoCapture = new TempImageFiles(this);
		LogUtils.e(photoCapture.getOriginalFile().getPath()+"-----------------------getPath");
		final File tempFile = photoCapture.getOriginalFile();
		try{
			if(tempFile.exists())
				tempFile.delete();
			tempFile.createNewFile();
		}
		catch (IOException e){
			e.printStackTrace();
		}
		// Types 0 and 1 differ only in the boolean passed to VZyGetPhotoConfig (true for 0, false
		// for 1), and both pass 300. Any other type leaves photoConfig as it was.
		if(type==0)
		{
			photoConfig = VZyGetPhotoConfig.create(this, photoCapture.getOriginalFile(), photoCapture.getCropFile(),
					photoCapture.getZoomFile(), true, 300);
		}
		else if(type==1)
		{
			photoConfig = VZyGetPhotoConfig.create(this, photoCapture.getOriginalFile(), photoCapture.getCropFile(),
					photoCapture.getZoomFile(), false, 300);
		}
	}

	@Override
	public String lookupLabel(int position, int type) {
		return AppSession.choiceLabels.get(position);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Uses the photoConfig built by the latest startPhotoCapture; before any capture it is
		// still null.
		ActivityResultHelper.handleResult(this, this.photoConfig, new PhotoResultCallback(this), requestCode,
				resultCode, data);
	}

	@Override
	public void finish() {
		// Temp image files are released whenever the screen closes, including the close triggered
		// by the "9045" notification.
		if(photoCapture != null)
			photoCapture.release();
		super.finish();
	}
}
