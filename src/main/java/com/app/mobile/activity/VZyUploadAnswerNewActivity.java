package com.app.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyFunctionChoiceDialog;
import com.v.zy.mobile.listener.FunctionChoiceListener;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZyGetPhotoConfig;
import com.v.zy.model.VZyPendingQuestion;
import com.v.zy.model.VZyQuestion;
import com.v.zy.other.TempImageFiles;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.ActivityResultHelper;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

/**
 * Answers a question of the current chapter (questionNumberKey, from 1) with a photo: shows the
 * question, takes or picks the answer photo and sends it.
 */
@VLayoutTag(value = R.layout.upload_answer_new, initParent = true)
public class VZyUploadAnswerNewActivity extends VZyTitle2Activity implements FunctionChoiceListener, ActivityResultHelper.Callback {
	public static final VParamKey<Integer> questionNumberKey = new VParamKey<Integer>(null);
	private int questionNumber;

	@VViewTag(R.id.img_question_1)
	private ImageView questionImage;
	@VViewTag(R.id.img1)
	private ImageButton photoButton;
	@VViewTag(R.id.btn_upload)
	private Button uploadButton;
	private TempImageFiles photo;
	private VParams photoParams;

	@Override
	protected void initData() {
		super.initData();
		// Unboxed into an int, so questionNumberKey must be passed.
		questionNumber = getParam(questionNumberKey);
	}

	@Override
	protected void loadData() {
		super.loadData();
		setTitleText("上传答案");
		// Looked up by number in the session questions; a missing or empty question leaves the
		// image blank.
		VZyQuestion question = AppSession.getQuestions().get(questionNumber);
		if (question != null && question.hasQuestion()) {
			// Only the first path of a "|"-separated list is shown; "a.jpg|b.jpg" shows a.jpg.
			MyBitmapUtils.loadImage(getContext(), questionImage, AppSession.imageBaseUrl + question.getQuestion().split("\\|")[0],
					R.drawable.img_loading, R.drawable.img_no_read);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == photoButton) {
			openDialog(new VZyFunctionChoiceDialog(null, this));
		} else if (v == uploadButton) {
			// photo is null before any choice and after a cancel; when the files exist but hold no
			// bitmap yet, the upload also refuses.
			if (photo == null || !photo.hasBitmap()) {
				showToast("请先拍下答案");
				return;
			}
			VZyPendingQuestion answer = new VZyPendingQuestion();
			answer.setAnswererId(AppSession.getUser().getId());
			answer.setChapterId(AppSession.getCurrentChapter().getId());
			answer.setNumber(questionNumber);
			// Sends the zoom file for the session's current chapter.
			AppSession.getRequestManager().submitPendingQuestionFinal("h", answer, photo.getZoomPath(), null,
					new UploadAnswerListener(this, this));
		}
	}

	@Override
	public void onChoice(int which) {
		// Each choice starts from fresh temp files, after the old ones are released.
		if (photo != null) {
			photo.release();
		}
		photo = new TempImageFiles(this);
		// which 0 is the camera, matching getChoiceText, where position 0 is "拍照"; any other value
		// picks from the album.
		photoParams = VZyGetPhotoConfig.create(this, photo.getOriginalFile(), photo.getCropFile(), photo.getZoomFile(), which == 0, 100);
	}

	@Override
	public String getChoiceText(int pos, int itemPos) {
		return pos == 0 ? "拍照" : "从相册选取";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ActivityResultHelper.handleResult(this, photoParams, this, requestCode, resultCode, data);
	}

	@Override
	public void onResult(Bitmap bitmap) {
		photo.setBitmap(bitmap);
		photoButton.setImageBitmap(bitmap);
	}

	@Override
	public void onError(String message) {
		showMessage("操作失败: " + message);
	}

	@Override
	public void onCancel(int code) {
		// Cancel drops the files, so the next upload asks for a photo again.
		photo.release();
		photo = null;
	}

	@Override
	public void finish() {
		// Whichever way the screen ends through finish, any leftover temp files are released.
		if (photo != null) {
			photo.release();
		}
		super.finish();
	}
}
