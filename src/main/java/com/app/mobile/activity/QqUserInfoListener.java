/*
 * Receives the QQ user-info reply. It always replaces the activity's user with a new VZyUser. When
 * ret is 0 it fills in register type 1, the openid as account, the nickname and the sex, stores
 * the head image URL and calls registerUser. A ret of 100030 shows a toast asking to authorize
 * again, and other codes do nothing further. Every exception callback has an empty body, so
 * network and parse failures end without any reaction.
 */
package com.app.mobile.activity;

import com.tencent.tauth.IRequestListener;
import com.tencent.utils.HttpUtils;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyUser;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

class QqUserInfoListener extends Object implements IRequestListener
{
   QqUserInfoListener(QqLoginListener param1)
   {
      super();

      this.listener = param1;
   }

   @Override
   public void onConnectTimeoutException(ConnectTimeoutException param1)
   {
   }

   @Override
   public void onComplete(JSONObject jsonObject)
   {
      // Assigned before ret is checked, so even a failed reply discards any earlier user on the
      // activity.
      this.listener.activity.user = new VZyUser();
      try {
         int i = jsonObject.getInt("ret");
         if (i == 0) {
            this.listener.activity.user.setRegisterType(1);
            this.listener.activity.user.setAccount(AppSession.getTencent().getOpenId());
            this.listener.activity.user.setNickname(jsonObject.getString("nickname"));

            if (jsonObject.has("gender")) {
               // Sex is 1 only when gender equals the male character; any other value, or a
               // missing field, gives 0.
               if (jsonObject.getString("gender").equals("男")) {
                  this.listener.activity.user.setSex(1);
               } else {
                  this.listener.activity.user.setSex(0);
               }
            } else {
               this.listener.activity.user.setSex(0);
            }
            // getString throws JSONException if this key is absent; the catch below then skips
            // registerUser and leaves the partly filled user in place.
            this.listener.activity.headImageUrl = jsonObject.getString("figureurl_qq_2");
            this.listener.activity.registerUser();
         } else {
            if (i == 100030) {
               this.listener.activity.showToast("授权已过期,请重新授权");
            }
         }
      } catch (JSONException e) {
         // A missing ret or nickname also lands here and is only printed.
         e.printStackTrace();
      }

   }

   @Override
   public void onHttpStatusException(HttpUtils.HttpStatusException param1)
   {
   }

   @Override
   public void onIOException(IOException param1)
   {
   }

   @Override
   public void onJSONException(JSONException param1)
   {
   }

   @Override
   public void onMalformedURLException(MalformedURLException param1)
   {
   }

   @Override
   public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException param1)
   {
   }

   @Override
   public void onSocketTimeoutException(SocketTimeoutException param1)
   {
   }

   @Override
   public void onUnknowException(Exception param1)
   {
   }

   final QqLoginListener listener;
}
