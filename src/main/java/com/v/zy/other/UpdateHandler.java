package com.v.zy.other;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.v.zy.mobile.dialog.VZyUpdateDialog;

/**
 * Takes the download thread's messages to the UI thread: 0 shows the bytes loaded so far, 1 closes
 * the dialog and installs the new version.
 */
class UpdateHandler extends Handler {
	final UpdateManager manager;

	UpdateHandler(UpdateManager manager) {
		// Uses the main looper, so the dialog is touched on the UI thread whichever thread posts
		// the message.
		super(Looper.getMainLooper());
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		// Both messages must carry the update dialog in obj.
		VZyUpdateDialog dialog = (VZyUpdateDialog) msg.obj;
		if (msg.what == 0) {
			dialog.setProgress(manager.updateStatus);
		} else if (msg.what == 1) {
			dialog.dismiss();
			manager.installApk();
		}
	}
}
