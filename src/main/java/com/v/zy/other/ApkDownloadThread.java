/*
 * Downloads the update APK on a background thread into a fixed file under the session's storage
 * folder. The response length sizes the dialog's progress bar. Progress and completion go back
 * through the downloader's handler as messages 0 and 1, each carrying the dialog. Folder and
 * network failures are posted as Runnable tasks that report to the host.
 */
package com.v.zy.other;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyUpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadThread extends Thread {
	final UpdateManager downloader;
	final String url;
	final VZyUpdateDialog dialog;
	
 	ApkDownloadThread(UpdateManager downloader, String url, VZyUpdateDialog dialog){
		this.downloader = downloader;
		this.url = url;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			// 开启http连接，获取文件流
			URL urlTmp = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) urlTmp.openConnection();
			conn.connect();

			// 获取文件大小，设置进度条比例
			int length = conn.getContentLength();
			// getContentLength gives -1 when the server sends no length, and that value reaches
			// setProgressMax unchanged.
			dialog.setProgressMax(length);

			InputStream is = conn.getInputStream();

			// 创建下载文件夹
			downloader.apkDirectory = AppSession.storageDir + "/vzy/";
			File file = new File(downloader.apkDirectory);
			if (!file.exists()) {
				// mkdir creates only the last folder, so this fails when storageDir itself is
				// missing.
				if (!file.mkdir()) {
					downloader.handler.post(new DownloadDirErrorTask(this));
					return;
				}
			}
			File apkFile = new File(file, "UpdateVZy.apk");
			if (!apkFile.exists())
				apkFile.createNewFile();
			// Opening the stream truncates any earlier UpdateVZy.apk, so each run writes the file
			// from zero.
			FileOutputStream fos = new FileOutputStream(apkFile);

			// 下载文件
			byte[] buffer = new byte[1024];
			// The cancel flag is checked before every read; once set, the loop ends without
			// message 1 and the partial file is closed as is.
			while (!dialog.cancelled) {
				int len = is.read(buffer);
				downloader.updateStatus += len;
				downloader.handler.obtainMessage(0, dialog).sendToTarget();
				if (len <= 0) {
					downloader.handler.obtainMessage(1, dialog).sendToTarget();
					break;
				}
				fos.write(buffer, 0, len);
			}
			fos.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
			downloader.handler.post(new DownloadFailedTask(this));
		}
	}
}
