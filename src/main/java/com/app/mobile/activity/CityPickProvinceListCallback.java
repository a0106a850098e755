package com.app.mobile.activity;

import android.widget.BaseAdapter;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyProvinceList;

import org.vwork.comm.request.VReqResultContext;

/**
 * Shows the provinces and loads the cities of the selected one.
 */
class CityPickProvinceListCallback extends ActivityStack {
	final VZySelectLocalCityActivity activity;

	CityPickProvinceListCallback(VZySelectLocalCityActivity activity, org.vwork.mobile.ui.IVTaskHost host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// This is assigned before notifying, as the adapter reads the provinces from the activity.
		activity.provinces = ctx.getModelArg(0, new VZyProvinceList());
		((BaseAdapter) activity.provinceListView.getAdapter()).notifyDataSetChanged();
		// Cities load only when selectedProvince is a valid index into the loaded provinces. An
		// empty list loads none.
		if (activity.provinces.getCount() > activity.selectedProvince)
			activity.loadCities(activity.provinces, activity.selectedProvince);
	}
}
