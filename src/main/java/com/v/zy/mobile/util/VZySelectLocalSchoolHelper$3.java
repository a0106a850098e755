package com.v.zy.mobile.util;

import com.app.mobile.activity.VZyChooseUserSchoolActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyGrade;

import org.vwork.model.VObjectModel;

class VZySelectLocalSchoolHelper$3 implements VZyChooseUserSchoolActivity.SchoolSelectListener {
  final VZySelectLocalSchoolHelper helper;

  VZySelectLocalSchoolHelper$3(VZySelectLocalSchoolHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onSchoolSelected(int pos, VObjectModel item)
  {
    // In pick mode the picked school is the end result: the mode is reset and the school is
    // broadcast instead of loading grades.
    if (AppSession.isPickSchoolMode()) {
      AppSession.setSchoolMode(0);
      this.helper.activity.sendNotification("9000", null);
      this.helper.activity.sendNotification("9038", item);
    } else {
      VZyGrade grade = new VZyGrade();
      grade.setType(this.helper.selection.getSchoolType());
      // Grades are fetched for the picked school, filtered by the school type already held in the
      // selection.
      AppSession.getRequestManager().fetchGradeBooks("h", grade, item.getLong("id"), new VZySelectLocalSchoolHelper$3$1(this, this.helper.activity, item));
    }
  }
}
