package com.app.mobile.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * The hub of the user's applied teaching materials: how many are under review, approved, rejected
 * and answered for, each opening its list. The book request fills the session before it opens.
 */
@VLayoutTag(value = R.layout.upload_book_task, initParent = true)
public class VZyUploadBookTaskActivity extends VZyTitle2Activity {
	@VViewTag(R.id.btn_uploading)
	private RelativeLayout uploadingButton;
	@VViewTag(R.id.txt_uploading_num)
	private TextView uploadingNumText;
	@VViewTag(R.id.btn_uploaded)
	private RelativeLayout uploadedButton;
	@VViewTag(R.id.txt_uploaded_num)
	private TextView uploadedNumText;
	@VViewTag(R.id.btn_upload_no)
	private RelativeLayout noButton;
	@VViewTag(R.id.txt_uploaded_num_no)
	private TextView noNumText;
	@VViewTag(R.id.btn_uploaded_help)
	private RelativeLayout helpButton;
	@VViewTag(R.id.txt_uploaded_num_help)
	private TextView helpNumText;

	@Override
	protected void initViews() {
		super.initViews();
		setTitleText("上传教材");
	}

	@Override
	protected void onResume() {
		// The counts are read again on every resume, so they follow changes made while the list
		// screens were open.
		super.onResume();
		// Under review comes from the applied books, approved from the owned books, rejected from
		// the pending applications and answered-for from the help map.
		uploadingNumText.setText("共" + AppSession.getApplyBooks().size() + "册");
		uploadedNumText.setText("共" + AppSession.getOwnedBooks().size() + "册");
		noNumText.setText("共" + AppSession.getPendingApplyBooks().size() + "册");
		helpNumText.setText("共" + AppSession.getHelpBookMap().size() + "册");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == uploadingButton) {
			openActivity(VZyUploadingBookTaskActivity.class);
		} else if (v == uploadedButton) {
			openActivity(VZyUploadedBookTaskActivity.class);
		} else if (v == noButton) {
			openActivity(VZyUploadnoBookTaskActivity.class);
		} else if (v == helpButton) {
			openActivity(VZyUploadHelpBookTaskActivity.class);
		}
	}
}
