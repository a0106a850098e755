package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.BCItemAtbList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Request callback for the items of a shop category: shows them in place of the former ones.
 */
class ShopAtbListCallback extends ActivityStack {
	final VZyShopListActivity activity;

	ShopAtbListCallback(VZyShopListActivity owner, org.vwork.mobile.ui.IVTaskHost host) {
		super(host);
		this.activity = owner;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		BCItemAtbList items = ctx.getModelArg(0, new BCItemAtbList());
		// The old items are cleared even when no list comes back, so a null result leaves the grid
		// empty.
		this.activity.itemList.getValues().clear();
		if (items != null) {
			this.activity.itemList.addAll(items);
		}
		// Redrawn in both cases, so the grid never shows the old items.
		this.activity.shopAdapter.notifyDataSetChanged();
	}
}
