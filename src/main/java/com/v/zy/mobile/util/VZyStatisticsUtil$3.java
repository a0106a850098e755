package com.v.zy.mobile.util;

import com.v.zy.mobile.listener.SilentTaskListener;

import org.vwork.comm.request.VReqResultContext;

final class VZyStatisticsUtil$3 extends SilentTaskListener {
  @Override
  protected void taskSucceed(VReqResultContext context) {
    // Marks today as reported so later runs skip the device upload until the date changes.
    ClientInfo.getInstance().setDeviceReportTime(VZyTimeUtil.formatDate(System.currentTimeMillis()));
  }
}
