package com.v.zy.mobile.util;

import com.app.mobile.activity.VZyChooseUserSchoolActivity;
import com.app.mobile.activity.VZySelectSchoolActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyNewSchool;

import org.vwork.model.VObjectModel;

class VZySelectLocalSchoolHelper$2 implements VZyChooseUserSchoolActivity.SchoolSelectListener {
  final VZySelectLocalSchoolHelper helper;

  VZySelectLocalSchoolHelper$2(VZySelectLocalSchoolHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onSchoolSelected(int pos, VObjectModel item)
  {
    // Builds the search filter for schools from the region already held in the selection.
    VZyNewSchool school = new VZyNewSchool();
    school.setProvince(this.helper.selection.getProvinceName());
    // With region type 0 the city and county are used as city and district; otherwise the province
    // is used as the city and the city as the district.
    if (this.helper.selection.getRegionType() == 0) {
      school.setCity(this.helper.selection.getCityName());
      school.setDist(this.helper.selection.getCountyName());
    } else {
      school.setCity(this.helper.selection.getProvinceName());
      school.setDist(this.helper.selection.getCityName());
    }
    // Position comes from the fixed stage list: 0 maps to type 3, 1 to 1 and 2 to 2. Any other
    // position leaves the type unset.
    switch (pos) {
    case 0:
      school.setType(3);
      break;
    case 1:
      school.setType(1);
      break;
    case 2:
      school.setType(2);
      break;
    default:
      break;
    }

    // The parent region id follows the same split as above: the county for region type 0,
    // otherwise the city.
    long superId = this.helper.selection.getRegionType() == 0 ? this.helper.selection.getCountyId() : this.helper.selection.getCityId();
    // Fetches the first page only (offset 0); the result screen gets the filter and parent id so
    // it can load more.
    AppSession.getRequestManager().submitNewSchool("h", school, 0, VZySelectSchoolActivity.pageSize, new VZySelectLocalSchoolHelper$2$1(this, this.helper.activity, pos, item, superId, school));
  }
}
