/*
 * Posted after any download exception: tells the host, dismisses the progress dialog, then calls
 * requestVersion again.
 */
package com.v.zy.other;

class DownloadFailedTask implements Runnable {
	final ApkDownloadThread downloadTask;
	
	DownloadFailedTask(ApkDownloadThread downloadTask){
		this.downloadTask = downloadTask;
	}

	@Override
	public void run() {
		downloadTask.downloader.host.showMessage("下载失败");
		downloadTask.dialog.dismiss();
		downloadTask.downloader.requestVersion();
	}

}
