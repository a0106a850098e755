/*
 * Callback for the vote request made by CampaignVoteAdapter.sendVote; on success it updates the
 * voted entry and the adapter's vote state in place.
 */
package com.v.zy.mobile.adapter;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.ACtAtActivity;
import com.v.zy.model.ACtAtTop;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

class VoteSuccessListener extends ActivityStack {
	final CampaignVoteAdapter adapter;
	final ACtAtActivity activity;
	final ACtAtTop top;
	
	VoteSuccessListener(CampaignVoteAdapter adapter, IVTaskHost uiActivity, ACtAtActivity activity, ACtAtTop top) {
		super(uiActivity);
		this.adapter = adapter;
		this.activity = activity;
		this.top = top;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		LogUtils.e(result.getReqStr());
		// The count rises by one, for example from 41 to 42. Setting votedActivityId makes
		// VoteClickListener refuse later votes, and rows show the new state when they are next
		// bound.
		activity.setNum(activity.getNum() + 1);
		adapter.votedActivityId = top.getActivityId();
		// Tells the campaign screens of the voted id with the notification "9076", alongside the
		// adapter's own field.
		adapter.activity.sendNotification("9076", adapter.votedActivityId);			

	}

}
