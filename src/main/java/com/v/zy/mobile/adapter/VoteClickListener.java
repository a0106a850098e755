/*
 * Handles a tap on a campaign tile's vote area. It stops with a toast when the adapter already
 * holds a voted id, and it opens the login screen when no user is logged in. Only after both
 * checks pass does it build a vote record from the user's id and the entry's id and pass it to
 * sendVote.
 */
package com.v.zy.mobile.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppSession;
import com.app.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.model.ACtAtActivity;
import com.v.zy.model.ACtAtTop;

class VoteClickListener implements OnClickListener {
	final CampaignVoteAdapter adapter;
	final ACtAtActivity activity;
	
	VoteClickListener(CampaignVoteAdapter adapter, ACtAtActivity activity) {
		super();
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LogUtils.e("-----------投票------------------");
		if (!TextUtils.isEmpty(adapter.votedActivityId)) {
			this.adapter.activity.showToast("您已经投过票了!");
			return;
		}
		if(!AppSession.isLoggedIn()) {
			this.adapter.activity.openActivity(VZyOtherLoginActivity.class);
			return;
		}
		ACtAtTop top = new ACtAtTop();
		top.setUserId(AppSession.getUser().getId());
		top.setActivityId(activity.getActivityId());
		adapter.sendVote(top, activity);	
	}

}
