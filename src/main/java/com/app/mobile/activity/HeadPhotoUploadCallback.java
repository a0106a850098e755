package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyUser;

import org.vwork.comm.request.VReqResultContext;

/**
 * Keeps the head photo path the server stored, tells the profile screens and closes the editor.
 */
class HeadPhotoUploadCallback extends ActivityStack {
	final VZyImgHeadInfoActivity activity;

	HeadPhotoUploadCallback(VZyImgHeadInfoActivity activity, org.vwork.mobile.ui.IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		VZyUser user = AppSession.getUser();
		// Only the head portrait is taken from the reply; the other user fields stay as they were
		// in the session.
		user.setHeadPortrait(ctx.getModelArg(0, new VZyUser()).getHeadPortrait());
		// The user is stored back before the broadcast, so receivers read the new path.
		AppSession.setUser(user);
		activity.broadcastAction("9005", null);
		activity.finish();
	}
}
