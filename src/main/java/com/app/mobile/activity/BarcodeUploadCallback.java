/*
 * Finishes a barcode upload for VZyAddBookBarcodeActivity. On success the returned VZyApplyBook is
 * stored in the session's apply-book map, a new book is dropped from the pending map,
 * notifications are sent and a BarcodeUploadDelayedTask is scheduled. The screen then switches to
 * its finished state. Success and failure both set uploaded and clear submitting.
 */
package com.app.mobile.activity;

import android.os.Handler;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyApplyBook;

import org.vwork.comm.request.VReqResultContext;

class BarcodeUploadCallback extends ActivityStack {
    final VZyAddBookBarcodeActivity activity;

    BarcodeUploadCallback(VZyAddBookBarcodeActivity owner, org.vwork.mobile.ui.IVTaskHost activity) {
        super(activity);
        this.activity = owner;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        VZyApplyBook applyBook = ctx.getModelArg(0, new VZyApplyBook());
        LogUtils.e(ctx.getReqStr());
        AppSession.getApplyBooks().put(applyBook.getId(), applyBook);
        Handler handler = new Handler();
        BarcodeUploadDelayedTask delayedTask = new BarcodeUploadDelayedTask(this);
        if (this.activity.isNew) {
            // Pending books are keyed by Long, so the id is boxed before removal. Only uploads of
            // new books remove an entry from that map.
            AppSession.getPendingBooks().remove(Long.valueOf(applyBook.getId()));
            this.activity.sendNotification("9050", null);
        }
        this.activity.sendNotification("9035", null);
        // 360000 ms is six minutes. The Handler posts to the looper of the thread running this
        // callback.
        handler.postDelayed(delayedTask, 360000);
        this.activity.uploaded = true;
        // 8 and 0 are View.GONE and View.VISIBLE: the form scroll view is hidden and the help
        // cover is shown.
        this.activity.contextSV.setVisibility(8);
        this.activity.helpCoverRL.setVisibility(0);
        this.activity.submit4.setText("完成上传");
        this.activity.submit4.setBackgroundResource(Integer.valueOf(R.drawable.message_round_red).intValue());
        this.activity.submitting = false;
    }

    @Override
    protected void taskFailed(int taskIndex, String msg, VReqResultContext ctx) {
        super.taskFailed(taskIndex, msg, ctx);
        this.activity.uploaded = true;
        this.activity.submitting = false;
    }
}
