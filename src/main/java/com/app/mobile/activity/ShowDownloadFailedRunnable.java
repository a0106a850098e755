/*
 * Shows a confirm dialog on the book screen that says the answer download failed and asks the user
 * to download again.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.dialog.VZyConfirmDialog;

class ShowDownloadFailedRunnable implements Runnable{
	final AnswerDownloadCallback parent;
	
	ShowDownloadFailedRunnable(AnswerDownloadCallback parent){
		this.parent = parent;
	}

	@Override
	public void run() {
		VZyConfirmDialog dialog = new VZyConfirmDialog(parent.activity, "下载失败", "请重新下载", true);
		parent.activity.openDialog(dialog);
	}

}
