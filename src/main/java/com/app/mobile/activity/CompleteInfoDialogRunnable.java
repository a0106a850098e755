/*
 * Runs on the UI thread after the main prompt timer fires: it sets the main activity's taskState
 * to 5, then opens a cancel-or-complete dialog asking the user to finish their school details.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyConfirmDialog;

class CompleteInfoDialogRunnable implements Runnable {
    final MainPromptTimerTask timerTask;

    CompleteInfoDialogRunnable(MainPromptTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    public void run() {
        this.timerTask.activity.taskState = 5;
        VZyConfirmDialog dialog = new VZyConfirmDialog(this.timerTask.activity, "提示", "请尽快完善你的学校信息，这样可以更快的找到你需要的书籍信息", "取消", "完善信息");
        AppSession.getCurrentActivity().openDialog(dialog);
    }
}
