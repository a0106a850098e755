/*
 * Builds a cache file path from the current time in milliseconds plus ".png", then starts a
 * FileDownloadTask on a new thread to fetch the image into it.
 */
package com.v.zy.other;

import java.io.File;

import com.v.zy.mobile.listener.LoginListener;

import org.vwork.mobile.ui.AVActivity;
import org.vwork.utils.VTimeUtil;

public class ImageDownloader {
	public static void saveImageToCache(AVActivity paramAVActivity, String paramString, LoginListener paramLoginListener) {
		String str = paramAVActivity.getCacheDir().getPath() + "/";
		File localFile = new File(str);
		if ((!localFile.exists()) && (!localFile.mkdirs()))
			paramLoginListener.onFailure();
		String strPath = str + VTimeUtil.getTimeMillis() + ".png";
		// A null or empty URL returns before any thread starts, so the listener gets no onComplete
		// call.
		if ((paramString == null) || ("".equals(paramString)))
			return;
		new Thread(new FileDownloadTask(paramString, strPath, paramLoginListener)).start();
	}
}
