package com.v.zy.mobile.util;

import com.app.mobile.activity.VZyChooseUserSchoolActivity;

import org.vwork.model.VArrayModel;
import org.vwork.model.VObjectModel;
import org.vwork.utils.base.VParams;

class VZySelectLocalSchoolHelper$1 implements VZyChooseUserSchoolActivity.SchoolSelectListener {
  final VZySelectLocalSchoolHelper helper;

  VZySelectLocalSchoolHelper$1(VZySelectLocalSchoolHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onSchoolSelected(int pos, VObjectModel item)
  {
    // Store the area before opening the next screen, since the stage step reads the region fields
    // when it builds the search.
    this.helper.selection.setAreaId(item.getLong("id"));
    this.helper.selection.setAreaName(item.getString("name"));
    // The stage list is fixed here, and its order matters: the next listener maps position 0, 1
    // and 2 to school types 3, 1 and 2.
    VArrayModel stages = new VArrayModel();
    VObjectModel primary = new VObjectModel();
    primary.put("name", "小学");
    VObjectModel junior = new VObjectModel();
    junior.put("name", "初中");
    VObjectModel senior = new VObjectModel();
    senior.put("name", "高中");
    stages.add(primary);
    stages.add(junior);
    stages.add(senior);
    VParams params = this.helper.activity.createParams(VZyChooseUserSchoolActivity.userSchoolsKey, stages);
    params.set(VZyChooseUserSchoolActivity.listenerKey, this.helper.schoolListener);
    // The chosen area name becomes the title of the stage screen.
    params.set(VZyChooseUserSchoolActivity.titleKey, item.getString("name"));
    this.helper.activity.startActivity(this.helper.activity.createIntent(VZyChooseUserSchoolActivity.class, params));
  }
}
