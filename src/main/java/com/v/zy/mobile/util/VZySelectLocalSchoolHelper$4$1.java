package com.v.zy.mobile.util;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyCity;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyProvince;
import com.v.zy.model.VZySchool;
import com.v.zy.model.VZyUser;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;

/**
 * After the update succeeds, attaches the readable province, city, grade and school to the local
 * user so the screens can show names without reloading.
 */
class VZySelectLocalSchoolHelper$4$1 extends ActivityStack {
  final VZySelectLocalSchoolHelper$4 owner;
  final VZyUser user;

  VZySelectLocalSchoolHelper$4$1(VZySelectLocalSchoolHelper$4 owner, IVTaskHost host, VZyUser user) {
    super(host);
    this.owner = owner;
    this.user = user;
  }

  @Override
  protected void taskSucceed(VReqResultContext context) {
    // The update mode is cleared only on success, so a failed request leaves it set.
    AppSession.setSchoolMode(0);
    VZyProvince province = new VZyProvince();
    province.setId(this.owner.helper.selection.getProvinceId());
    province.setName(this.owner.helper.selection.getProvinceName());
    this.user.setProvince(province);
    VZyCity city = new VZyCity();
    city.setId(this.owner.helper.selection.getCityId());
    city.setName(this.owner.helper.selection.getCityName());
    this.user.setCity(city);
    VZyGrade grade = new VZyGrade();
    grade.setId(this.owner.helper.selection.getGradeId());
    grade.setName(this.owner.helper.selection.getGradeName());
    this.user.setGrade(grade);
    VZySchool school = new VZySchool();
    school.setId(this.owner.helper.selection.getSchoolId());
    school.setName(this.owner.helper.selection.getSchoolName());
    this.user.setSchool(school);
    // The session user is replaced only after all the names are attached.
    AppSession.setUser(this.user);
    this.owner.helper.activity.sendNotification("9000", null);
    // Message 9000 comes first, then 9006 carries the final selection.
    this.owner.helper.activity.sendNotification("9006", this.owner.helper.selection);
  }
}
