/*
 * Called by VZyReportDialog after a report goes through; it only shows a success message on the
 * comment fragment.
 */
package com.v.zy.mobile.activity.fragments;

import com.v.zy.mobile.dialog.VZyReportDialog;

class ReportSuccessCallback implements VZyReportDialog.IRefreshCallback {

    final VZyRelaxInfoCommentFragment fragment;

    ReportSuccessCallback(VZyRelaxInfoCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.showMessage("举报成功！");
    }

}
