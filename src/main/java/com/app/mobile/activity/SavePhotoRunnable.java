/*
 * Copies the cached image for imageUrl into a folder on external storage and reports the outcome
 * in a toast. A gif is found by file name in the image loader's cache directory, and any other
 * image through the BitmapUtils disk cache. The destination file takes the URL's last path
 * segment. An existing file is only reported, while a new one is copied and announced to the media
 * scanner.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.v.zy.mobile.VZyApplication;
import com.v.zy.mobile.util.FileUtil;

import java.io.File;

class SavePhotoRunnable implements Runnable {
	final VZyPhotoAlbumDetailActivity activity;
	final String imageUrl;
	
	SavePhotoRunnable(VZyPhotoAlbumDetailActivity activity, String imageUrl) {
		this.activity = activity;
		this.imageUrl = imageUrl;
	}
	
	@Override
	public void run() {
		String localPath;
		// For ".../a/b.gif" the text after the last slash, "b.gif", names the file looked up in
		// the cache directory.
		if(imageUrl.endsWith("gif")){
			int index = imageUrl.lastIndexOf("/");
			String fileName = imageUrl.substring(index + 1, imageUrl.length());
			File cacheImage = new File(StorageUtils.getCacheDirectory(VZyApplication.getInstance()),fileName);
			localPath = cacheImage.getAbsolutePath();
		}else{
			File cacheImage = new BitmapUtils(activity).getBitmapFileFromDiskCache(imageUrl);
			localPath = cacheImage.getPath();
		}
		LogUtils.e("保存到本地了-----------------------------"+localPath);
		File file = new File(Environment.getExternalStorageDirectory() + "/www.answers-app.example/");
        if (!file.exists()) {
             file.mkdir();
        }
        String mDirName;
        mDirName = "已保存到" + file.getPath() + "/文件夹";
        // Splitting on "/" gives the same last segment, so ".../a/b.gif" is saved as "b.gif" in
        // the target folder.
        String[] fileNameList = imageUrl.split("\\/");
        String fileName = fileNameList[fileNameList.length-1];
        File dest = new File(file, fileName);
        // An existing file is not overwritten, and the user sees the same saved-to message as
        // after a copy.
        if (dest.exists()) {
            activity.showToast(mDirName);
            return;
        } else {
            boolean isSave = FileUtil.copyFile(localPath,dest.getPath());
            if (isSave) {
				activity.showToast(mDirName);
			} else {
				activity.showToast("保存失败!");
			}
            // The scan broadcast for the destination is sent after the copy attempt, whatever
            // copyFile returned.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(dest);
            intent.setData(uri);
            activity.sendBroadcast(intent);
        }
	}
}
