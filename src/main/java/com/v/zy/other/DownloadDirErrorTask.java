/*
 * Runs on the downloader's handler to tell the host the download folder couldn't be created.
 */
package com.v.zy.other;

class DownloadDirErrorTask implements Runnable {
	final ApkDownloadThread downloadTask;
	
	DownloadDirErrorTask(ApkDownloadThread downloadTask){
		this.downloadTask = downloadTask;
	}

	@Override
	public void run() {
		downloadTask.downloader.host.showMessage("创建下载文件夹失败");
	}

}
