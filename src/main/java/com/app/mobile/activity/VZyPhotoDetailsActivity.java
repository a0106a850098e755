/*
 * Sign-up form with name, phone, declaration and a gallery of chosen photos. On submit, onClick
 * checks in order: login, at least one selected path, a trimmed name of 2 to 5 characters, a phone
 * of exactly 11 characters and a declaration of 5 to 30 characters; each failure shows a toast and
 * stops the check. When everything passes, it builds an ACtAtActivity and uploads it together with
 * selectedPaths. takePhoto prepares an empty temp file and starts capture or picking through
 * VZyGetPhotoConfig, and keeps the returned params so onActivityResult can pass them to
 * ActivityResultHelper with PhotoDetailsPickCallback.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.GalleryAdapter;
import com.v.zy.mobile.batchSelection.BatchSelector;
import com.v.zy.mobile.listener.PhotoSourceListener;
import com.v.zy.mobile.util.VZyGetPhotoConfig;
import com.v.zy.mobile.view.CustomGallery;
import com.v.zy.model.ACtAtActivity;
import com.v.zy.other.TempImageFiles;
import com.v.zy.other.VZyTitle2Activity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.vwork.mobile.ui.utils.ActivityResultHelper;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.utils.base.VParams;

/**
 * 报名页面：填写姓名、手机号码、宣言并上传图片
 */
@VLayoutTag(value = R.layout.activity_photo, initParent = true)
public class VZyPhotoDetailsActivity extends VZyTitle2Activity implements View.OnClickListener, PhotoSourceListener {

	// 图片摄取保存
	TempImageFiles photoCaptureSaved;

	private EditText nameEdit, numberEdit, declarationEdit;
	Button submitButton;
	private CustomGallery gallery;
	GalleryAdapter galleryAdapter;
	private View.OnFocusChangeListener focusListener;

	/**
	 * Set by takePhoto and read in onActivityResult; it stays null if a result arrives before any
	 * takePhoto call in this instance.
	 */
	private VParams cameraParams;
	TempImageFiles photoCapture;

	BatchSelector selectionHelper = new BatchSelector(this);
	/**
	 * File paths uploaded on submit; the submit check only requires that the list is not empty.
	 */
	ArrayList<String> selectedPaths = new ArrayList<String>();
	List<Bitmap> previewBitmaps = new ArrayList<Bitmap>();

	@Override
	protected void initViews() {
		super.initViews();
		setTitleText("参加报名");
		findViews();
		declarationEdit.addTextChangedListener(new DeclarationTextWatcher(this));
	}

	protected void findViews() {
		nameEdit = (EditText) findViewById(R.id.et_name);
		numberEdit = (EditText) findViewById(R.id.et_number);
		declarationEdit = (EditText) findViewById(R.id.et_declaration);
		submitButton = (Button) findViewById(R.id.btn_submit);
		gallery = (CustomGallery) findViewById(R.id.gallery);

		submitButton.setOnClickListener(this);
		// focusListener is created here, before it is set on the three text fields.
		focusListener = new EditTextFocusListener(VZyPhotoDetailsActivity.this);
		declarationEdit.setOnFocusChangeListener(focusListener);
		nameEdit.setOnFocusChangeListener(focusListener);
		numberEdit.setOnFocusChangeListener(focusListener);
		
		galleryAdapter = new GalleryAdapter(VZyPhotoDetailsActivity.this, false, this);
		gallery.setAdapter(galleryAdapter);
		gallery.setSelection(1);
		gallery.setOnItemSelectedListener(new PhotoDetailsSpinnerListener(VZyPhotoDetailsActivity.this));
		
		gallery.setOnItemClickListener(new PhotoDetailsItemClickListener(VZyPhotoDetailsActivity.this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// 判断是否为"提交"按钮
		if (v == submitButton) {
			if (!AppSession.isLoggedIn()) {
				openActivity(VZyOtherLoginActivity.class);
			} else {
				// The photo check comes before any text check, so with no photo the name is never
				// examined.
				if (selectedPaths.size() <= 0) {
					toast("请至少选择一张图片!");
				} else {
					// 姓名的非空判断
					String name = nameEdit.getText().toString().trim();
					if (TextUtils.isEmpty(name)) {
						toast("姓名不能为空!");
					} else if (name.length() < 2 || name.length() > 5) {
						toast("姓名不合法！");
					} else {

						/** 电话非空验证 */
						String number = numberEdit.getText().toString();
						if (TextUtils.isEmpty(number)) {
							toast("手机号码不能为空!");
						} else if (number.length() != 11) {
							toast("手机号码错误!");
						} else {

							/** 宣言非空验证 */
							String desire = declarationEdit.getText().toString();
							if (TextUtils.isEmpty(desire)) {
								toast("宣言不能为空!");
							} else if (desire.length() < 5 || desire.length() > 30) {
								toast("宣言不合格!");
							} else {
								ACtAtActivity atActivity = new ACtAtActivity();
								atActivity.setName(name);
								atActivity.setTel(number);
								atActivity.setSlogan(desire);
								atActivity.setUserId(AppSession.getUser().getId());
								atActivity.setSource(AppSession.config.getSourceType());
								submitActivity(atActivity);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 网络连接服务器 上传网络
	 */
	private void submitActivity(ACtAtActivity atActivity) {
		AppSession.getRequestManager().uploadActivityFiles("h", atActivity, selectedPaths, new CampaignJumpTask(VZyPhotoDetailsActivity.this, this));
	}

	@Override
	public void takePhoto(int from) {
		// Each call replaces the previous temp files.
		photoCapture = new TempImageFiles(this);
		LogUtils.e(photoCapture.getOriginalFile().getPath()+"-----------------------getPath");
		File file = photoCapture.getOriginalFile();
		try {
			// Delete then create leaves an empty original file for the capture; an IOException is
			// only printed, and the capture still starts.
			if(file.exists()){
				file.delete();
			}
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Sources 0 and 1 differ only in the boolean flag; any other value leaves cameraParams as
		// it was.
		if (from == 0){
			cameraParams = VZyGetPhotoConfig.startGetPhoto(this, photoCapture.getOriginalFile(), photoCapture.getCropFile(),
							photoCapture.getZoomFile(), true, 300);
		}else if (from == 1){
			cameraParams = VZyGetPhotoConfig.startGetPhoto(this, photoCapture.getOriginalFile(), photoCapture.getCropFile(),
							photoCapture.getZoomFile(), false, 300);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every result is passed through with the params kept by the last takePhoto call.
		ActivityResultHelper.handlePhotoResult(this, cameraParams, new PhotoDetailsPickCallback(this), requestCode, resultCode, data);
		
	}

	@Override
	public String onPhotoPathRequest(int position, int wishWidth) {
		return null;
	}

}
