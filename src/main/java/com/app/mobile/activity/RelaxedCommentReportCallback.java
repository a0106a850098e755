/*
 * When the report dialog calls back, shows a success message on the comment activity.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.dialog.VZyReportDialog;

/**
 * 资讯举报回调
 *
 */
class RelaxedCommentReportCallback implements VZyReportDialog.IRefreshCallback {
     final VZyRelaxedInfoCommentActivity activity;

    RelaxedCommentReportCallback(VZyRelaxedInfoCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.showMessage("举报成功！");
    }

}
