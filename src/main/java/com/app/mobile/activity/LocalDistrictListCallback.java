package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.mobile.util.VZySelectLocalSchoolHelper;
import com.v.zy.model.VZyCity;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.AVActivity;
import org.vwork.model.VArrayModel;
import org.vwork.utils.base.VParams;

/**
 * Opens the district list of the chosen city; picking a district goes on to the school stages.
 */
class LocalDistrictListCallback extends ActivityStack {
	final AVActivity activity;
	final VZySelectLocalSchoolHelper helper;
	final VZyCity city;

	LocalDistrictListCallback(AVActivity activity, org.vwork.mobile.ui.IVTaskHost host, VZySelectLocalSchoolHelper helper, VZyCity city) {
		super(host);
		this.activity = activity;
		this.helper = helper;
		this.city = city;
	}

	@Override
	protected void taskSucceed(VReqResultContext ctx) {
		// The reply's first argument becomes the user school list. stageListener carries the
		// choice on to the school stages.
		VParams params = activity.createParams(VZyChooseUserSchoolActivity.userSchoolsKey, ctx.getModelArg(0, new VArrayModel()));
		params.set(VZyChooseUserSchoolActivity.listenerKey, helper.stageListener);
		// The chosen city's name titles the list, so the same page serves every city.
		params.set(VZyChooseUserSchoolActivity.titleKey, city.getName());
		activity.startActivity(activity.createIntent(VZyChooseUserSchoolActivity.class, params));
	}
}
