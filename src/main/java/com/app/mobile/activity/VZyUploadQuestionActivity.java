/*
 * Lets the user attach up to two photos to a question of the current chapter and upload them as a
 * pending question. Each photo button either previews its existing photo or opens a choice dialog.
 * pickingFirstPhoto records which slot the dialog, the following onChoice and clearPhoto act on,
 * and onChoice stores the photo configuration that onActivityResult later hands to
 * ActivityResultHelper. Notification 9019 clears the slot named by its value, and finish releases
 * both temp-file helpers.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyFunctionChoiceDialog;
import com.v.zy.mobile.listener.FunctionChoiceListener;
import com.v.zy.mobile.util.VZyGetPhotoConfig;
import com.v.zy.model.VZyPendingQuestion;
import com.v.zy.other.TempImageFiles;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.ActivityResultHelper;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

/**
 * 提交问题
 */
@VLayoutTag(value = R.layout.upload_question, initParent = true)
@VNotificationTag(value={"9019"})
public class VZyUploadQuestionActivity extends VZyTitle2Activity implements FunctionChoiceListener,NotificationListener{
	
	public static final VParamKey<Integer> questionIndexKey = new VParamKey<Integer>(null);// 题库中题目的第几题
	private int questionIndex;// 题库中题目的第几题

	@VViewTag(R.id.btn_photo1)
	private ImageButton photoButton1;
	@VViewTag(R.id.btn_photo2)
	private ImageButton photoButton2;
	@VViewTag(R.id.btn_upload)
	private Button uploadButton;
	@VViewTag(R.id.txt_num)
	private TextView questionNumText;
	TempImageFiles photo1Helper,photo2Helper;
	private VParams photoParams;
	// Slot that the pending photo choice targets; it is set just before each choice dialog opens.
	boolean pickingFirstPhoto = true;

	@Override
	protected void initData() {
		super.initData();
		questionIndex = getParam(questionIndexKey);
	}

	@Override
	protected void loadData() {
		super.loadData();
		setTitleText("提交问题");
		// The index is zero-based, so index 0 shows as "第1题".
		questionNumText.setText("当前题目："+AppSession.getCurrentChapter().getName()+"/第"+(questionIndex+1)+"题");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == photoButton1) {
			// A slot with a photo opens the preview with its zoom path and slot number 1; an empty
			// slot opens the choice dialog for the first slot.
			if (photo1Helper != null && photo1Helper.hasBitmap()) {
				startActivity(createIntent(VZyShowNoUploadImageActivity.class,createParams(VZyShowNoUploadImageActivity.imagePathKey, photo1Helper.getZoomPath()).set(VZyShowNoUploadImageActivity.photoIndexKey,1)));
			} else {
				pickingFirstPhoto = true;
				openDialog(new VZyFunctionChoiceDialog(null, this));
			}
		} 
		// Because this starts a new if, the upload branch below is reached only through this
		// test's else.
		if (v==photoButton2) {
			if (photo2Helper != null && photo2Helper.hasBitmap()) {
				startActivity(createIntent(VZyShowNoUploadImageActivity.class,createParams(VZyShowNoUploadImageActivity.imagePathKey, photo2Helper.getZoomPath()).set(VZyShowNoUploadImageActivity.photoIndexKey,2)));
			} else {
				pickingFirstPhoto = false;
				openDialog(new VZyFunctionChoiceDialog(null, this));
			}
		}else if(v==uploadButton){
			// Upload needs at least one helper; a helper without a zoom path still passes this
			// check but leaves its path null below.
			if(photo1Helper==null&&photo2Helper==null){
				showToast("请先拍照");
				return ;
			}

			String path1=null,path2=null;
			if(photo1Helper!=null&&photo1Helper.hasZoomPath()){
				path1=photo1Helper.getZoomPath();
			}
			if(photo2Helper!=null&&photo2Helper.hasZoomPath()){
				path2=photo2Helper.getZoomPath();
			}
			VZyPendingQuestion pq=new VZyPendingQuestion();
			pq.setAnswererId(AppSession.getUser().getId());
			pq.setChapterId(AppSession.getCurrentChapter().getId());
			// The stored question number is one-based, matching the label shown in loadData.
			pq.setNumber(questionIndex+1);
			AppSession.getRequestManager().uploadPendingQuestion("h", pq, path1, path2, new UploadQuestionListener(this, this));
			
		}
	}

	// A null bitmap restores the plus placeholder image.
	protected void setPhoto1Bitmap(Bitmap bitmap) {
		if (bitmap != null) {
			photoButton1.setImageBitmap(bitmap);
		} else {
			photoButton1.setImageResource(R.drawable.btn_answer_plus);
		}
	}
	protected void setPhoto2Bitmap(Bitmap bitmap) {
		if (bitmap != null) {
			photoButton2.setImageBitmap(bitmap);
		} else {
			photoButton2.setImageResource(R.drawable.btn_answer_plus);
		}
	}


	@Override
	public void onChoice(int which) {
		// Choice 0, labelled "拍照" by getChoiceText, passes true to VZyGetPhotoConfig.create and
		// any other choice passes false. Each call replaces the targeted slot's helper with a new
		// one and overwrites photoParams.
		if (which == 0) {
			if (pickingFirstPhoto) {
				photo1Helper = new TempImageFiles(this);
				photoParams = VZyGetPhotoConfig.create(this,
						photo1Helper.getOriginalFile(), photo1Helper.getCropFile(),
						photo1Helper.getZoomFile(), true, 100);
			}else {
				photo2Helper=new TempImageFiles(this);
				photoParams = VZyGetPhotoConfig.create(this,
						photo2Helper.getOriginalFile(), photo2Helper.getCropFile(),
						photo2Helper.getZoomFile(), true, 100);
			}

		} else {
			if (pickingFirstPhoto) {
				photo1Helper = new TempImageFiles(this);
				photoParams = VZyGetPhotoConfig.create(this,
						photo1Helper.getOriginalFile(), photo1Helper.getCropFile(),
						photo1Helper.getZoomFile(), false, 100);
			}else {
				photo2Helper=new TempImageFiles(this);
				photoParams = VZyGetPhotoConfig.create(this,
						photo2Helper.getOriginalFile(), photo2Helper.getCropFile(),
						photo2Helper.getZoomFile(), false, 100);
			}
		}
	}

	@Override
	public String getChoiceText(int pos, int itemPos) {
		return pos == 0 ? "拍照" : "从相册选取";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Uses the photoParams from the most recent onChoice, so the result is handled with the
		// last configured slot's files.
		ActivityResultHelper.handleResult(this, photoParams,
				new PhotoResultListener(this), requestCode, resultCode, data);
	}
	
	// Releases and drops the helper of the slot that pickingFirstPhoto points at; that helper must
	// be non-null here, since it is released without a check.
	final void clearPhoto() {
		if (pickingFirstPhoto){
			photo1Helper.release();
			photo1Helper = null;
		}else {
			photo2Helper.release();
			photo2Helper = null;
		}
		
	}

	@Override
	public void onNotification(String key, Object value) {
		if (key.equals("9019")) {
			// Value 1 clears the first slot and any other integer clears the second; the helper is
			// released only if present, then the button shows the placeholder again.
			int i=(Integer) value;
			if(i == 1){
				if(photo1Helper != null)
					photo1Helper.release();
				photo1Helper = null;
				setPhoto1Bitmap(null);
			}else{
				if(photo2Helper != null)
					photo2Helper.release();
				photo2Helper = null;
				setPhoto2Bitmap(null);
			}
		}
	}

	@Override
	public void finish() {
		// Each helper that is still set is released before the activity closes.
		if(photo1Helper != null)
			photo1Helper.release();
		if(photo2Helper != null)
			photo2Helper.release();
		super.finish();
	}
}
