package com.v.zy.mobile.util;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.model.VZyStatisticsUV;

import org.vwork.comm.request.VReqResultContext;

final class VZyStatisticsUtil$1 extends SilentTaskListener {
  @Override
  protected void taskSucceed(VReqResultContext context) {
    VZyStatisticsUV result = context.getModelArg(0, new VZyStatisticsUV());
    // Keeps the id returned by the server as the device id; day records created later carry it.
    ClientInfo.getInstance().setDeviceId(result.getId());
    ClientInfo.getInstance().setNewUserUploaded(true);
    LogUtils.d("report---> 上报新增用户成功,deviceId=" + ClientInfo.getInstance().getDeviceId() + " hasUpload=" + ClientInfo.getInstance().isNewUserUploaded());
    // Now that a device id exists, the day report can go ahead.
    VZyStatisticsUtil.reportDayActivity();
  }
}
