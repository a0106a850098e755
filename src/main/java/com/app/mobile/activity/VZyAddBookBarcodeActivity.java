/*
 * Takes a book application, gets its barcode from a scan and sends the application to the server.
 * The barcode arrives either through CaptureActivity's result (request code 1) or through
 * notification "9044". In both cases it is shown in the text field and a book lookup is requested.
 * Pressing submit checks the text and opens a reminder dialog; the dialog's two choices set the
 * price type and call submitApply. The uploaded flag decides whether leaving sends "9045", which
 * the CIP screen listens for so it can close as well.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.BarCodeChecker;
import com.v.zy.mobile.dialog.VZyUploadTeachingMaterialRemindDialog;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.mobile.listener.CommentActionListener;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyBook;
import com.v.zy.other.VZyTitleBackOtherActivity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * 扫描条形码
 */
@VLayoutTag(value = R.layout.add_book_barcode, initParent = true)
@VNotificationTag({ "9044" })
public class VZyAddBookBarcodeActivity extends VZyTitleBackOtherActivity implements CommentActionListener, org.vwork.mobile.ui.listener.NotificationListener {
	public static final VParamKey<VZyApplyBook> APPLY_BOOK = new VParamKey<VZyApplyBook>(null);
	public static final VParamKey<Boolean> IS_NEW = new VParamKey<Boolean>(null);

	/** 扫描条形码 */
	@VViewTag(R.id.btn_scan)
	private ImageButton scan_btn;
	/** 二维码条形码文本 */
	@VViewTag(R.id.edit_QR_Code)
	private TextView textResult;
	VZyApplyBook applyBook;
	@VViewTag(R.id.title_number_4_tv)
	TextView submit4;
	/** 提交 */
	@VViewTag(R.id.btn_upload_1)
	private Button mSubmit1;
	private Handler handler = new Handler();
	@VViewTag(R.id.btn_coles)
	private Button mBtnClose;
	@VViewTag(R.id.success_rl)
	RelativeLayout helpCoverRL;

	@VViewTag(R.id.context_sv)
	ScrollView contextSV;
	boolean uploaded = false;
	boolean isNew = true;

	// Shared callback for both the submit and the resubmit requests.
	ActivityStack uploadCallback = new BarcodeUploadCallback(this, this);

	@Override
	protected void a() {
		super.a();
		setTitleText("扫描条形码");
		setUploadButtonState(false, "上传");
		applyBook = getParam(APPLY_BOOK);
		// isNew chooses between first submission and resubmission in submitApply.
		isNew = getParam(IS_NEW);
	}

	@Override
	public void onClick(View view) {
		if (view == scan_btn) {
			Intent intent = new Intent();
			intent.putExtra("upload", 0);
			intent.setClass(VZyAddBookBarcodeActivity.this, CaptureActivity.class);
			// Request code 1 is the case matched in onActivityResult.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 1);

		} else if (view == mSubmit1) {
			String text = textResult.getText().toString().trim();
			// Empty text and a barcode that fails BarCodeChecker are rejected before any dialog
			// opens.
			if (TextUtils.isEmpty(text)) {
				showMessage("扫一扫条形码吧!");
				return;
			}
			if (!BarCodeChecker.isValid(text)) {
				showMessage("条形码出错，请重新扫描!");
				return;
			}
			// The barcode is stored on the application before the dialog opens, so whichever
			// choice the user makes submits it.
			applyBook.setBarCode(text);
			VZyUploadTeachingMaterialRemindDialog dialog = new VZyUploadTeachingMaterialRemindDialog(this);
			openDialog(dialog);
		} else if (view == backButton) {
			// Both paths close the screen; only after an upload is "9045" sent, which also closes
			// the CIP screen.
			if (uploaded) {
				sendNotification("9045", null);
				finish();
			} else {
				finish();
			}
		} else if (view == mBtnClose) {
			sendNotification("9045", null);
			finish();
		}
		// super.onClick runs after the local handling, including after finish().
		super.onClick(view);
	}

	private void searchBookByBarcode(String result) {
		VZyBook book = new VZyBook();
		book.setBarCode(result);
		// A user id of -1 is sent when nobody is logged in; the lookup result goes to
		// BarcodeAddBookListener together with the scanned text.
		AppSession.getRequestManager().bindBookDeviceWithId(book, (AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1L), "h", ClientInfo.getInstance().getClientId(), new BarcodeAddBookListener(this, this, result));
	}

	@Override
	protected void onUploadClick() {
		submitApply();
	}

	// Guards against sending the application twice; while it is true, submitApply does nothing.
	boolean submitting = false;

	private void submitApply() {
		if (!submitting) {
			submitting = true;
			applyBook.setApplyUserId(AppSession.getUser().getId());
			// New applications go to submitBookApplication and existing ones to
			// resubmitBookApplication; both report to uploadCallback.
			if (isNew) {
				AppSession.getRequestManager().submitBookApplication("h", applyBook, uploadCallback);
			} else {
				AppSession.getRequestManager().resubmitBookApplication("h", applyBook, uploadCallback);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// 扫描二维码/条形码回传
		case 1:
			// The scanned value is read from the "result" extra only when the scan finished with
			// RESULT_OK.
			if (resultCode == RESULT_OK) {
				LogUtils.e("onActivityResult--------------------------------------------------------");
				Bundle bundle = data.getExtras();
				String result = bundle.getString("result");
				textResult.setText(result);
				scan_btn.setImageResource(R.drawable.scanning_add_book_1);
				searchBookByBarcode(result);

			}
			break;
		}
	}

	@Override
	public void onNotification(String key, Object v) {
		if (key.equals("9044")) {
			LogUtils.e("onNotifyListener--------------------------------------------------------");
			String result = (String) v;
			searchBookByBarcode(result);
			textResult.setText(result);
			scan_btn.setImageResource(R.drawable.scanning_add_book_1);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handle = false;
		// The back key is handled here only when no fragment is on the back stack; otherwise it
		// falls through to super.
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				handle = true;
				if (uploaded) {
					sendNotification("9045", null);
					finish();
				} else {
					finish();
				}
			}
		}
		if (!handle) {
			handle = super.onKeyDown(keyCode, event);
		}
		return handle;
	}

	@Override
	public void onDownloadFirstChosen() {
		// Each dialog choice sets its own price type (1 here, 0 below) and then submits.
		applyBook.setPriceType(1);
		submitApply();
	}

	@Override
	public void onApplyOnlyChosen() {
		applyBook.setPriceType(0);
		submitApply();
	}
}
