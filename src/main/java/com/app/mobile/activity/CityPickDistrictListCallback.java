package com.app.mobile.activity;

import com.v.zy.mobile.util.VZySelectLocalSchoolHelper;
import com.v.zy.model.VZyCity;

/**
 * Opens the district list of the chosen city for the city picker, as on the location page.
 */
class CityPickDistrictListCallback extends LocalDistrictListCallback {
	CityPickDistrictListCallback(VZySelectLocalCityActivity activity, org.vwork.mobile.ui.IVTaskHost host, VZySelectLocalSchoolHelper helper, VZyCity city) {
		// All behaviour comes from LocalDistrictListCallback, with the city picker as the activity
		// that opens the list.
		super(activity, host, helper, city);
	}
}
