package com.app.mobile.activity;

import com.v.zy.mobile.dialog.VZyReportDialog;

/**
 * 文章详情举报回调
 */
class ReportRefreshCallback implements VZyReportDialog.IRefreshCallback {
	final VZyCompositionInfoActivity activity;

	ReportRefreshCallback(VZyCompositionInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Only the message is shown; nothing else on the screen changes.
		activity.showMessage("举报成功！");
	}
}
