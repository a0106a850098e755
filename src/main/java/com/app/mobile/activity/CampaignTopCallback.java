/*
 * After a successful vote, raises the stored vote count, posts the count label refresh, records
 * the voted id, sends message "9076" with it and redraws the vote button.
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.model.ACtAtTop;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVActivity;

class CampaignTopCallback extends ActivityStack {
	final VZyCampaignInfoActivity activity;
	final ACtAtTop top;

	CampaignTopCallback(VZyCampaignInfoActivity activity, IVActivity vActivity, ACtAtTop top){
		super(vActivity);
		this.activity = activity;
		this.top = top;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		LogUtils.e(result.getReqStr());
		// The count goes up by one locally and is not read from the reply.
		activity.activity.setNum(activity.activity.getNum()+1);
		activity.runOnUi(new UpdateNumTextRunnable(this));
		
		activity.voted = top.getActivityId();
        activity.sendMessage("9076", activity.voted);
        activity.updateVoteButton();
	}

}
