package com.app.mobile.activity;

import android.widget.BaseAdapter;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyCityList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Replaces the city list with the cities of the province just tapped.
 */
class LocalProvinceClickCallback extends ActivityStack {
	final VZySelectLocalActivity.LocalProvinceItem item;
	final VZySelectLocalActivity activity;

	LocalProvinceClickCallback(VZySelectLocalActivity.LocalProvinceItem item, VZySelectLocalActivity activity) {
		// The activity itself is the task host.
		super(activity);
		this.item = item;
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The adapter reads activity.cities, so it is replaced before the refresh. The location
		// label is left unchanged here.
		activity.cities = ctx.getModelArg(0, new VZyCityList());
		((BaseAdapter) activity.localListView.getAdapter()).notifyDataSetChanged();
	}
}
