/*
 * Names three temporary JPEG files (original, crop and zoom) in a "vzy" folder under
 * AppSession.storageDir, and can hold a Bitmap alongside them. The constructor only creates File
 * objects and does not write the files. release deletes whichever files exist and recycles the
 * bitmap.
 */
package com.v.zy.other;

import android.graphics.Bitmap;

import com.v.zy.mobile.AppSession;

import java.io.File;

import org.vwork.mobile.ui.AVActivity;
import org.vwork.utils.VTimeUtil;

public class TempImageFiles {
	private Bitmap bitmap;
	/**
	 * Resolved from AppSession.storageDir when the object is created, so a later change to
	 * storageDir does not affect this instance.
	 */
	private File directory = new File(AppSession.storageDir + "/" + "vzy");
	private File originalFile;
	private File cropFile;
	private File zoomFile;
	private String zoomPath;

	public File getOriginalFile() {
		return this.originalFile;
	}

	public File getCropFile() {
		return this.cropFile;
	}

	public File getZoomFile() {
		return this.zoomFile;
	}

	public TempImageFiles(AVActivity paramAVActivity) {
		// If the folder cannot be created, a message is shown and the File objects are still
		// built.
		if ((!this.directory.exists()) && (!this.directory.mkdirs()))
			paramAVActivity.showMessage("创建文件夹失败");
		// Each name reads the clock separately, so the three may carry different millisecond
		// values. The suffixes keep the names distinct either way.
		this.originalFile = new File(this.directory, VTimeUtil.getTimeMillis() + ".jpg");
		this.cropFile = new File(this.directory, VTimeUtil.getTimeMillis() + "crop.jpg");
		this.zoomFile = new File(this.directory, VTimeUtil.getTimeMillis() + "zoomIn.jpg");
		// zoomPath starts as the zoom file's path, but setZoomPath can replace it. release deletes
		// zoomFile, not a replaced path.
		this.zoomPath = this.zoomFile.getPath();
	}

	public boolean hasZoomPath() {
		if (this.zoomPath != null)
			return true;
		return false;
	}

	public String getZoomPath() {
		return this.zoomPath;
	}

	public boolean hasBitmap() {
		if (this.bitmap != null)
			return true;
		return false;
	}

	public void setZoomPath(String paramString) {
		this.zoomPath = paramString;
	}

	public Bitmap getBitmap() {
		return this.bitmap;
	}

	public void setBitmap(Bitmap paramBitmap) {
		this.bitmap = paramBitmap;
	}

	public void release() {
		deleteFile(this.originalFile);
		deleteFile(this.cropFile);
		deleteFile(this.zoomFile);
		// The null assignment happens only when a live bitmap was recycled here.
		if ((this.bitmap != null) && (!this.bitmap.isRecycled())) {
			this.bitmap.recycle();
			this.bitmap = null;
		}
	}

	private void deleteFile(File paramFile) {
		if ((paramFile != null) && (paramFile.exists()))
			paramFile.delete();
	}
}
