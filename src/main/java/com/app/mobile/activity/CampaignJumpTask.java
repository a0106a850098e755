/*
 * On success it logs the request string and broadcasts action "9077". It then opens
 * VZyCampaignTypeActivity with typeKey set to 0 and finishes the photo details activity, so it
 * leaves the back stack.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.UiHost;
import org.vwork.utils.base.VParams;

class CampaignJumpTask extends ActivityStack {
	final VZyPhotoDetailsActivity activity;
	
	CampaignJumpTask(VZyPhotoDetailsActivity activity, UiHost listener) {
		super(listener);
		this.activity = activity;
	}
	
	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		LogUtils.e(ctx.getReqStr());
		activity.broadcastAction("9077", null);
		VParams p = activity.createParams(VZyCampaignTypeActivity.typeKey, 0);
        activity.startActivity(activity.createIntent(VZyCampaignTypeActivity.class, p));
        activity.finish();
	}	
}
