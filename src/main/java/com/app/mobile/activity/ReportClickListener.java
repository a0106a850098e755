package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyReportDialog;

/**
 * Reports the complaint with a reason picked in the report sheet; once stored it shows as
 * reported and the list hears of it ("9061").
 */
class ReportClickListener implements View.OnClickListener, VZyReportDialog.IRefreshCallback {
	final VZyBookComplainDetailActivity activity;

	ReportClickListener(VZyBookComplainDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Logged-out users go to login. The dialog gets this object so it can call onRefresh once
		// the report is stored.
		if (AppSession.isLoggedIn()) {
			activity.openDialog(new VZyReportDialog(activity, activity.complaint, this));
		} else {
			activity.openActivity(VZyOtherLoginActivity.class);
		}
	}

	@Override
	public void onRefresh() {
		activity.complaint.setReport(true);
		activity.reportText.setText("已举报");
		// Removing the click listener stops a second report from this screen.
		activity.reportText.setOnClickListener(null);
		activity.showToast("举报成功！");
		activity.sendMessage("9061", activity.complaint);
	}
}
