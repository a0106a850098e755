package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.BCItemAtbSearchHotList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Request callback for the shop's hot search words; lays them out in rows.
 */
class KeywordListCallback2 extends ActivityStack {
	final VZyShopSearchKeywordActivity activity;

	KeywordListCallback2(VZyShopSearchKeywordActivity owner, org.vwork.mobile.ui.IVTaskHost host) {
		super(host);
		this.activity = owner;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The same list object is stored on the activity and handed to the adapter.
		this.activity.hotList = ctx.getModelArg(0, new BCItemAtbSearchHotList());
		this.activity.keywordAdapter.setHotWordList(this.activity.hotList);
	}
}
