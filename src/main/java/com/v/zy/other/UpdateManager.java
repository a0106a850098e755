/*
 * Handles app updates. The constructor sends a version request, and VersionCheckListener stores
 * the reply in version and reports through callback. showUpdateDialog then opens a progress dialog
 * and starts ApkDownloadThread to fetch the file. installApk passes the downloaded APK to the
 * system package installer. The fields are package-visible, so the helper classes in this package
 * read and write them directly.
 */
package com.v.zy.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyUpdateDialog;
import com.v.zy.mobile.listener.NetworkListener;
import com.v.zy.model.VZyVersion;

import java.io.File;

import org.vwork.mobile.ui.ActivityHost;

public class UpdateManager {
	String apkDirectory;
	NetworkListener callback;
	ActivityHost host;
	Handler handler;
	int updateStatus;
	VZyVersion version;

	public UpdateManager(NetworkListener paramNetworkListener, ActivityHost paramHost) {
		this.handler = new UpdateHandler(this);
		this.callback = paramNetworkListener;
		this.host = paramHost;
		requestVersion();
	}

	final void requestVersion() {
		VZyVersion localVZyVersion = new VZyVersion();
		localVZyVersion.setType(AppSession.config.getAppType());
		AppSession.getRequestManager().checkVersion("h", localVZyVersion, new VersionCheckListener(this, this.host));
	}

	public void showUpdateDialog(String paramString) {
		// version must already be set by VersionCheckListener. The second argument is true when
		// forceUpdate is 0.
		VZyUpdateDialog localVZyUpdateDialog = new VZyUpdateDialog(this.callback, this.version.getForceUpdate() == 0);
		this.host.openDialog(localVZyUpdateDialog);
		startDownload(paramString, localVZyUpdateDialog);
	}

	public void startDownload(String paramString, VZyUpdateDialog paramVZyUpdateDialog) {
		new ApkDownloadThread(this, paramString, paramVZyUpdateDialog).start();
	}

	public void installApk() {
		Intent localIntent = new Intent("android.intent.action.VIEW");
		// apkDirectory is joined to the name without a separator, so it must end with "/" for the
		// path to be right.
		File localFile = new File(this.apkDirectory + "UpdateVZy.apk");
		localIntent.setDataAndType(Uri.fromFile(localFile), "application/vnd.android.package-archive");
		localIntent.setAction("android.intent.action.VIEW");
		// The host receives the installer's result under request code 10000.
		this.host.startActivityForResult(localIntent, 10000);
	}
}
