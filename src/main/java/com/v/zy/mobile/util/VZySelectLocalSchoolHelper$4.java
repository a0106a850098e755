package com.v.zy.mobile.util;

import com.app.mobile.activity.VZyChooseUserSchoolActivity;
import com.app.mobile.activity.VZyCompleteUserActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyUser;

import org.vwork.model.VObjectModel;
import org.vwork.utils.base.VParams;

class VZySelectLocalSchoolHelper$4 implements VZyChooseUserSchoolActivity.SchoolSelectListener {
  final VZySelectLocalSchoolHelper helper;

  VZySelectLocalSchoolHelper$4(VZySelectLocalSchoolHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onSchoolSelected(int pos, VObjectModel item)
  {
    // The grade completes the selection; what happens next depends on where the flow was started
    // from.
    this.helper.selection.setGradeId(item.getLong("id"));
    this.helper.selection.setGradeName(item.getString("name"));
    switch (this.helper.selection.getFromType()) {
    // From type 1 fills in the user held in the selection and moves on to the profile completion
    // screen.
    case 1:
      {
        VZyUser user = this.helper.selection.getUser();
        user.setProvinceId(this.helper.selection.getProvinceId());
        user.setCityId(this.helper.selection.getCityId());
        // When the region has no county level (type other than 0), the city id also fills the
        // county slot.
        if (this.helper.selection.getRegionType() == 0) {
          user.setCountyId(this.helper.selection.getCountyId());
        } else {
          user.setCountyId(this.helper.selection.getCityId());
        }
        user.setSchoolId(this.helper.selection.getSchoolId());
        user.setGradeId(this.helper.selection.getGradeId());
        // Message 9000 is sent before opening the next screen.
        this.helper.activity.sendNotification("9000", null);
        VParams params = this.helper.activity.createParams(VZyCompleteUserActivity.userKey, user);
        this.helper.activity.startActivity(this.helper.activity.createIntent(VZyCompleteUserActivity.class, params));
        break;
      }
    case 2:
    case 3:
      // From types 2 and 3 either save the new school to the server or hand the selection back. If
      // neither mode is set, nothing happens.
      if (AppSession.isUpdateSchoolMode()) {
        VZyUser user = AppSession.getUser();
        user.setProvinceId(this.helper.selection.getProvinceId());
        user.setCityId(this.helper.selection.getCityId());
        // As from type 1, the city id fills the county slot when the region has no county level.
        if (this.helper.selection.getRegionType() == 0) {
          user.setCountyId(this.helper.selection.getCountyId());
        } else {
          user.setCountyId(this.helper.selection.getCityId());
        }
        user.setSchoolId(this.helper.selection.getSchoolId());
        user.setGradeId(this.helper.selection.getGradeId());
        AppSession.getRequestManager().updateUserProfile("h", user, new VZySelectLocalSchoolHelper$4$1(this, this.helper.activity, user));
      } else if (AppSession.isReturnSchoolMode()) {
        this.helper.activity.sendNotification("9000", this.helper.selection);
      }
      break;
    default:
      break;
    }
  }
}
