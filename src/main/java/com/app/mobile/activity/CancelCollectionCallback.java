package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * The advice is no longer collected: the button shows it and the collected list hears of it.
 */
class CancelCollectionCallback extends ActivityStack {
	final VZyAdviceInfoActivity activity;

	CancelCollectionCallback(VZyAdviceInfoActivity activity, IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The flag is cleared first, so both calls below see the advice as not collected.
		activity.collected = false;
		activity.updateCollectionView();
		activity.notifyCollectionState();
	}
}
