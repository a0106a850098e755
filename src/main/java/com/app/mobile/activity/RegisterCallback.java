package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyUser;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Finishes a registration: the new user from the server becomes the session user, and the
 * region, register and login screens of the flow are closed.
 */
class RegisterCallback extends ActivityStack {
	final VZyCompleteUserActivity activity;

	RegisterCallback(VZyCompleteUserActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext context) {
		VZyUser user = context.getModelArg(0, new VZyUser());
		// The password typed in this flow goes onto the returned user before it becomes the
		// session user.
		user.setPassword(activity.user.getPassword());
		AppSession.setUser(user);
		// These notifications go out before finish, so the other screens of the flow close as
		// well.
		activity.sendNotification("9000", null);
		activity.sendNotification("9007", null);
		activity.sendNotification("9021", null);
		activity.sendNotification("9005", null);
		activity.finish();
	}
}
