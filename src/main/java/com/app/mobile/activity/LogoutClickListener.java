/*
 * Logout click handler: sets the main activity's taskState to 3, then opens a confirm dialog
 * asking whether to leave the current account.
 */
package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.dialog.VZyConfirmDialog;

class LogoutClickListener implements View.OnClickListener {
    final VZyMainActivity activity;

    LogoutClickListener(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.taskState = 3;
        VZyConfirmDialog dialog = new VZyConfirmDialog(this.activity, "提示", "您确定退出当前账号吗?");
        this.activity.openDialog(dialog);
    }
}
