/*
 * Listener for the QQ login UI. On completion it ignores the response object and builds a request
 * from the app id, access token and openid held by the session's Tencent instance. It asks for
 * user/get_user_info as JSON and passes the reply to QqUserInfoListener. Cancel and error only
 * print a line to standard output.
 */
package com.app.mobile.activity;

import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.v.zy.mobile.AppSession;

class QqLoginListener implements IUiListener
{
   QqLoginListener(VZyOtherLoginActivity activity)
   {
      super();

      this.activity = activity;
   }

   @Override
   public void onCancel()
   {
      System.out.println("取消");
   }

   @Override
   public void onComplete(Object response)
   {
      Bundle bundle= new Bundle();
      bundle.putString("oauth_consumer_key", AppSession.getTencent().getAppId());
      bundle.putString("access_token", AppSession.getTencent().getAccessToken());
      bundle.putString("openid", AppSession.getTencent().getOpenId());
      bundle.putString("format", "json");
      // The GET request is asynchronous, so this method returns before QqUserInfoListener sees the
      // reply.
      AppSession.getTencent().requestAsync("user/get_user_info", bundle, "GET", new QqUserInfoListener(this), null);
   }

   @Override
   public void onError(UiError uiError)
   {
      System.out.println("失败");
   }

   final VZyOtherLoginActivity activity;
}
