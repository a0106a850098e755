package com.v.zy.mobile.util;

import com.app.mobile.activity.VZySelectSchoolActivity;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyNewSchool;
import com.v.zy.model.VZyNewSchoolList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.IVTaskHost;
import org.vwork.model.VObjectModel;
import org.vwork.utils.base.VParams;

/**
 * Runs when the first page of schools arrives and opens the school list screen with everything
 * that screen needs.
 */
class VZySelectLocalSchoolHelper$2$1 extends ActivityStack {
  final VZySelectLocalSchoolHelper$2 owner;
  final int pos;
  final VObjectModel item;
  final long superId;
  final VZyNewSchool school;

  VZySelectLocalSchoolHelper$2$1(VZySelectLocalSchoolHelper$2 owner, IVTaskHost host, int pos, VObjectModel item, long superId, VZyNewSchool school) {
    super(host);
    this.owner = owner;
    this.pos = pos;
    this.item = item;
    this.superId = superId;
    this.school = school;
  }

  @Override
  protected void taskSucceed(VReqResultContext context) {
    LogUtils.e(context.getReqStr() + "----------");
    // The stage is recorded only once the search succeeds, so a failed request leaves the earlier
    // stage in place.
    this.owner.helper.selection.setStage(this.pos);
    VZyNewSchoolList list = context.getModelArg(0, new VZyNewSchoolList());
    VParams params = this.owner.helper.activity.createParams(VZySelectSchoolActivity.schoolListParam, list);
    params.set(VZySelectSchoolActivity.pickListenerParam, this.owner.helper.gradeListener);
    params.set(VZySelectSchoolActivity.keywordParam, this.item.getString("name"));
    // The parent region id is passed under the user id key; the school screen reads it from there.
    params.set(VZySelectSchoolActivity.userIdParam, this.superId);
    // The stage position is passed as the source so the school screen knows which stage the list
    // belongs to.
    params.set(VZySelectSchoolActivity.sourceParam, this.pos);
    params.set(VZySelectSchoolActivity.schoolParam, this.school);
    this.owner.helper.activity.startActivity(this.owner.helper.activity.createIntent(VZySelectSchoolActivity.class, params));
  }
}
