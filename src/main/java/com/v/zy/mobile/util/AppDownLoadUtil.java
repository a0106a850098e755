package com.v.zy.mobile.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

/**
 * Checks whether another app is installed and downloads its apk through the system downloader.
 */
public class AppDownLoadUtil {
	public static boolean isAppInstalled(Activity activity, String packageName) {
		try {
			// NameNotFoundException is the only way a negative answer comes back.
			activity.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void download(Context context, String packageName, String apkUrl, String title) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(UrlImageUtils.getFullUrl(apkUrl)));
		request.setTitle(title);
		request.setMimeType("application/vnd.android.package-archive");
		// Saved in the public Downloads folder under the package name plus .apk.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, packageName + ".apk");
		// The notification stays visible after completion as well as during the download.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}
}
