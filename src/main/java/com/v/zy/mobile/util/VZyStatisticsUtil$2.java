package com.v.zy.mobile.util;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.SilentTaskListener;

import org.vwork.comm.request.VReqResultContext;

final class VZyStatisticsUtil$2 extends SilentTaskListener {
  @Override
  protected void taskSucceed(VReqResultContext context) {
    LogUtils.d("report---> 上报日活成功");
    // Every stored day is deleted because they were all sent together.
    AppSession.getSessionStore().deleteDays();
    LogUtils.d("report---> 删除日活成功");
  }
}
