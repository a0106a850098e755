/*
 * The success handler is empty, so a request given this listener has no effect on the activity
 * when it succeeds.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.listener.SilentTaskListener;

import org.vwork.comm.request.VReqResultContext;

class OtherLoginEmptyCallback extends SilentTaskListener
{
   OtherLoginEmptyCallback(VZyOtherLoginActivity param1)
   {
      super();

      this.activity = param1;
   }

   @Override
   protected void taskSucceed(VReqResultContext param1)
   {
   }

   final VZyOtherLoginActivity activity;
}
