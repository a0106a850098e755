package com.app.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBookComplaintsPraise;

import org.vwork.comm.request.VReqResultContext;

/**
 * Praises the complaint; once stored the button shows "已赞" and the list adds the user's name
 * ("9062").
 */
class PraiseClickListener implements View.OnClickListener {
	final VZyBookComplainDetailActivity activity;

	PraiseClickListener(VZyBookComplainDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Without a login the user is sent to login and no request goes out.
		if (!AppSession.isLoggedIn()) {
			activity.openActivity(VZyOtherLoginActivity.class);
			return;
		}
		VZyBookComplaintsPraise praise = new VZyBookComplaintsPraise();
		praise.setUserName(AppSession.getUser().getNickname());
		praise.setUserId(AppSession.getUser().getId());
		praise.setBookComplaintsId(activity.complaint.getId());
		// The praise carries the user's nickname and id, and the request runs with this activity
		// as task host.
		AppSession.getRequestManager().praiseComplaint("h", praise, new ActivityStack(activity) {
			@Override
			protected void taskSucceed(VReqResultContext ctx) {
				activity.complaint.setIsPraise(true);
				activity.praiseLabel.setText("已赞");
				activity.praiseLabel.setTextColor(activity.getResources().getColor(com.v.zy.R.color.red_color));
				// Removing the click listener stops a second praise from this screen.
				activity.praiseLayout.setOnClickListener(null);
				activity.sendMessage("9062", activity.complaint);
				activity.updatePraise();
			}
		});
	}
}
