package com.v.zy.mobile.util;

import com.app.mobile.activity.VZyChooseUserSchoolActivity;
import com.v.zy.mobile.listener.ActivityStack;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;
import org.vwork.model.VArrayModel;
import org.vwork.model.VObjectModel;
import org.vwork.utils.base.VParams;

class VZySelectLocalSchoolHelper$3$1 extends ActivityStack {
  final VZySelectLocalSchoolHelper$3 owner;
  final VObjectModel schoolItem;

  VZySelectLocalSchoolHelper$3$1(VZySelectLocalSchoolHelper$3 owner, IVTaskHost host, VObjectModel schoolItem) {
    super(host);
    this.owner = owner;
    this.schoolItem = schoolItem;
  }

  @Override
  protected void taskSucceed(VReqResultContext context) {
    // School id and name are saved only after the grades load, so a failed request does not change
    // the stored school.
    this.owner.helper.selection.setSchoolId(this.schoolItem.getLong("id"));
    this.owner.helper.selection.setSchoolName(this.schoolItem.getString("school_name"));
    // An empty array is the default when the response carries no model.
    VArrayModel list = context.getModelArg(0, new VArrayModel());
    VParams params = this.owner.helper.activity.createParams(VZyChooseUserSchoolActivity.userSchoolsKey, list);
    params.set(VZyChooseUserSchoolActivity.listenerKey, this.owner.helper.completeListener);
    params.set(VZyChooseUserSchoolActivity.titleKey, this.schoolItem.getString("school_name"));
    this.owner.helper.activity.startActivity(this.owner.helper.activity.createIntent(VZyChooseUserSchoolActivity.class, params));
  }
}
