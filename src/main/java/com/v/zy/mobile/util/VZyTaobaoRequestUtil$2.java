package com.v.zy.mobile.util;

import com.v.zy.mobile.listener.SilentTaskListener;

import org.vwork.comm.request.VReqResultContext;

final class VZyTaobaoRequestUtil$2 extends SilentTaskListener {
  @Override
  protected void taskSucceed(VReqResultContext context) {
  }
}
