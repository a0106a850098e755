/*
 * Handles the version-check reply for UpdateManager. It stores the VZyVersion in the manager,
 * saves an optional RelaxAdvert to AppSession, and reports through the manager's callback. The
 * result codes are 0 when a newer version exists (the update prompt dialog then opens), 2 when
 * none does, and 3 when the request fails.
 */
package com.v.zy.other;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyIsUpdateDialog;
import com.v.zy.model.RelaxAdvert;
import com.v.zy.model.VZyVersion;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.ActivityHost;
import org.vwork.mobile.ui.listener.HostTaskListener;

class VersionCheckListener extends HostTaskListener {
	final UpdateManager manager;

	VersionCheckListener(UpdateManager paramUpdateManager, ActivityHost host) {
		super(host);
		this.manager = paramUpdateManager;
	}

	@Override
	protected void taskSucceed(VReqResultContext paramVReqResultContext) {
		LogUtils.e(paramVReqResultContext.getReqStr() + "---------------------------");
		if (paramVReqResultContext.hasArgs()) {
			this.manager.version = paramVReqResultContext.getModelArg(0, new VZyVersion());
			if (paramVReqResultContext.hasArg(1))
				AppSession.setRelaxAdvert(paramVReqResultContext.getModelArg(1, new RelaxAdvert()));
			// A missing version, or one not above the installed version code, counts as no update.
			// For example, server 12 against installed 12 gives 2, while 13 gives 0 and opens the
			// dialog.
			if ((this.manager.version == null) || (!this.manager.version.hasVersion()) || (this.manager.version.getVersion() <= AppSession.config.getVersionCode())) {
				this.manager.callback.onUpdateResult(2, null);
				return;
			}
			// The flag is true when forceUpdate is 0, and the same flag is passed to the dialog.
			this.manager.callback.onUpdateResult(0, this.manager.version.getForceUpdate() == 0);
			VZyIsUpdateDialog localVZyIsUpdateDialog = new VZyIsUpdateDialog(this.manager.callback, this.manager.version.getVersionName(), new UpdateLinkClickListener(this), this.manager.version.getForceUpdate() == 0);
			this.manager.host.openDialog(localVZyIsUpdateDialog);
			return;
		}
		this.manager.callback.onUpdateResult(2, null);
	}

	@Override
	protected void taskFailed(int paramInt, String paramString, VReqResultContext paramVReqResultContext) {
		this.manager.callback.onUpdateResult(3, null);
	}

	@Override
	public void taskStarted() {
	}
}
