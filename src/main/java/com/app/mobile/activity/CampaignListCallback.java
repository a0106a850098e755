/*
 * Applies a campaign-list reply in one of two modes chosen by the activity's loading flag. When
 * loading, the page is appended; otherwise the list is replaced and the vote state, keyword and
 * optional campaign are refreshed. Both paths notify the adapter and call the list view's a().
 */
package com.app.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.model.ACtAtActivity;
import com.v.zy.model.ACtAtActivityList;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVActivity;

class CampaignListCallback extends ActivityStack {
	final VZyCampaignActivity activity;

	CampaignListCallback(VZyCampaignActivity activity, IVActivity vActivity){
		super(vActivity);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		LogUtils.e(result.getReqStr());
    	ACtAtActivityList campaignList = result.getModelArg(0, new ACtAtActivityList());
    	LogUtils.e("param:--->"+activity.pageIndex+"  "+activity.pageSize+"   count:"+campaignList.getCount());
    	if (campaignList != null)
    	{
    		if (activity.loading)
    		{
    			if (campaignList.getCount() > 0)
    			{
    				activity.campaignList.addAll(campaignList);
    			}else {
    				// An empty page rolls pageIndex back, so the next load-more asks for the same
    				// page again.
    				activity.pageIndex --;
    			}
    			activity.loading = false;
    		}else {
    			// Arguments 1 and 2 are read without a hasArg check, so a full refresh expects
    			// both.
    			activity.voteState = result.getIntArg(1);
    			activity.keyword = result.getStringArg(2);
    			if (result.hasArg(3))
    				activity.campaign = result.getModelArg(3, new ACtAtActivity());
    			activity.campaignList.getValues().clear();
    			activity.campaignList.addAll(campaignList);
    			activity.adapter.setVotedActivityId(activity.keyword);
    			activity.runOnUi(new RefreshCampaignRunnable(this));
    		}
    		activity.adapter.notifyDataSetChanged();
            activity.listView.a();
    	}
	}
	
	@Override
	protected void taskFailed(int resultCode, String errorMessage, VReqResultContext result) {
		super.taskFailed(resultCode, errorMessage, result);
		// Undoes the pageIndex increment made in CampaignLoadMoreListener, so a failed page is
		// asked for again.
		if (activity.loading)
			activity.pageIndex --;
        activity.listView.a();
	}

}
