/*
 * Click handler that opens a share dialog on the main activity, building it with a null first
 * argument and the activity itself.
 */
package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.dialog.VZyShareDialog;

class ShareDialogClickListener implements View.OnClickListener {
    final VZyMainActivity activity;

    ShareDialogClickListener(VZyMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.openDialog(new VZyShareDialog(null, this.activity));
    }
}
