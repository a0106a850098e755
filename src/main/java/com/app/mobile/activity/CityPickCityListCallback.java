package com.app.mobile.activity;

import android.content.Context;
import android.widget.BaseAdapter;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyCityList;
import com.v.zy.model.VZyProvince;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * Shows the cities of the first loaded province and names it in the location label.
 */
class CityPickCityListCallback extends ActivityStack {
	final VZySelectLocalCityActivity activity;
	final VZyProvince province;

	CityPickCityListCallback(VZySelectLocalCityActivity activity, Context host, VZyProvince province) {
		// The Context given must also be an IVTaskHost, or this cast throws ClassCastException.
		super((IVTaskHost) host);
		this.activity = activity;
		this.province = province;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The new list is assigned before the adapter is told, so the rows draw from the new
		// cities.
		activity.cities = ctx.getModelArg(0, new VZyCityList());
		((BaseAdapter) activity.localListView.getAdapter()).notifyDataSetChanged();
		activity.localText.setText(province.getName());
	}
}
