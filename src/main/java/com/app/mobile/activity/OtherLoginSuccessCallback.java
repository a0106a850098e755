/*
 * Success callback for a login that uses the account and password in this.user. It first saves
 * those, along with the returned user id and SQL type, to the "Account" shared preferences. It
 * then fills AppSession from the same ten numbered result slots that OtherLoginPasswordCallback
 * reads, sends notifications, may log in by user id, and finishes the activity. Failures go
 * straight to the base handler.
 */
package com.app.mobile.activity;

import android.text.TextUtils;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyCatalog;
import com.v.zy.model.VZyMessage;
import com.v.zy.model.VZyMessageList;
import com.v.zy.model.VZyPendingResult;
import com.v.zy.model.VZyPendingResultList;
import com.v.zy.model.VZyShareWorkList;
import com.v.zy.model.VZyUser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.VActivityHost;

class OtherLoginSuccessCallback extends ActivityStack
{
   OtherLoginSuccessCallback(VZyOtherLoginActivity param1, VActivityHost param2, VZyUser param3)
   {
      super(param2);

      this.activity = param1;
      this.user = param3;
   }

   @Override
   protected void taskSucceed(VReqResultContext param1)
   {
      LogUtils.e(param1.getReqStr() + "----------------");
      // Slot 0 holds the server's user; its id is kept in l for the pending-result reports below.
      VZyUser vZyUser = param1.getModelArg(0, new VZyUser());
      long l = vZyUser.getId();
      // Mode 0 is MODE_PRIVATE and commit() writes synchronously. Account and password come from
      // this.user, while the user id and SQL type come from the reply.
      activity.getSharedPreferences("Account", 0).edit().putString("account", this.user.getAccount()).putString("password", this.user.getPassword()).putLong("UserId", vZyUser.getId()).putInt("SQLType", vZyUser.getSqlType()).commit();
      // Copied onto the returned user so that the session and the session store keep the
      // credentials used for the request.
      vZyUser.setAccount(this.user.getAccount());
      vZyUser.setPassword(this.user.getPassword());
      AppSession.setUser(vZyUser);
      AppSession.getSessionStore().save(vZyUser);
      // Declared as Object and reused for the followed, shared and catalog maps, hence the casts.
      Object hashMap = new HashMap();
      VZyBookList vZyBookList= param1.getModelArg(1, new VZyBookList());

      for(Iterator iterator=vZyBookList.iterator(); iterator.hasNext();) {
         VZyBook vZyBook= (VZyBook)iterator.next();
         ((Map)hashMap).put(vZyBook.getId(), vZyBook);
         // Each followed book goes to the book cache and into an id-keyed map; a repeated id keeps
         // the later book when the map replaces the session set.
         AppSession.getBookCache().saveConcernedBook(vZyBook);
      }
      AppSession.setConcernedBooks(((HashMap) hashMap));
      // 9026 is sent here right after followed books change and again with the final batch.
      activity.sendNotification("9026", null);
      AppSession.reminderEnabled = param1.getBooleanArg(2);
      AppSession.offlineEnabled = param1.getBooleanArg(3);
      VZyMessageList vZyMessageList= param1.getModelArg(4, new VZyMessageList());
      Iterator iterator;
      VZyPendingResultList vZyPendingResultList;
      Iterator iterator2;
      for(iterator=vZyMessageList.iterator(); iterator.hasNext();) {
         VZyMessage vZyMessage= (VZyMessage)iterator.next();
         AppSession.getMessageCenter().addMessage(vZyMessage);
      }
      vZyPendingResultList= param1.getModelArg(5, new VZyPendingResultList());
      for(iterator2=vZyPendingResultList.iterator(); iterator2.hasNext();) {
            VZyPendingResult vZyPendingResult= (VZyPendingResult)iterator2.next();
            // Each pending result is reported with the id from slot 0 and that result's reason.
            activity.sendAuditResult(l, vZyPendingResult.getReason());
      }

      // Only 1 turns upload blocking on; any other integer turns it off.
      if(param1.getIntArg(6)==1){
         ForbiddenUploadUtil.uploadForbidden=true;
      }
      else
         ForbiddenUploadUtil.uploadForbidden=false;
      AppSession.setShareWorks(param1.getModelArg(7, new VZyShareWorkList()));
      hashMap= new HashMap();
      // Slot 8 shared books become a fresh id-keyed map for AppSession.setSharedBooks.
      Iterator iterator3= param1.getModelArg(8, new VZyBookList()).iterator();
      while(iterator3.hasNext()) {
         VZyBook vZyBook= (VZyBook) iterator3.next();
         ((HashMap) hashMap).put(vZyBook.getId(), vZyBook);
      }
      AppSession.setSharedBooks(((HashMap) hashMap));
      VZyBookList vBookList= param1.getModelArg(9, new VZyBookList());
      hashMap=new HashMap();
      HashMap  hashMap2= new HashMap();
      iterator= vBookList.iterator();
      while (iterator.hasNext()) {
         VZyBook vZyBooks= (VZyBook) iterator.next();
         // Slot 9 books are keyed by catalog id twice, once to the catalog and once to the book;
         // two books with the same catalog id leave only the last.
         VZyCatalog vCatalog= vZyBooks.getCatalogInfo();
         ((HashMap) hashMap).put(vCatalog.getId(), vCatalog);
         hashMap2.put(vCatalog.getId(), vZyBooks);
      }
      LogUtils.e(vBookList+"---------------------------------------");

      AppSession.setCatalogs(((HashMap) hashMap));
      AppSession.setCatalogBooks(hashMap2);
      // Sent after all session setters so receivers see fresh data; only 9021 carries a payload,
      // Integer 0.
      activity.sendNotification("9001", null);
      activity.sendNotification("9003", null);
      activity.sendNotification("9021", Integer.valueOf(0));
      activity.sendNotification("9005", null);
      activity.sendNotification("9026", null);
      activity.sendNotification("9070", null);
      // Login by user id runs when the device type is missing or empty, and is skipped when it is
      // non-empty; finish() follows either way.
      if(vZyUser.hasDeviceType() && TextUtils.isEmpty(vZyUser.getDeviceType())){
         this.activity.loginByUserId(vZyUser.getId());
      } else if(!vZyUser.hasDeviceType()){
         this.activity.loginByUserId(vZyUser.getId());
      }

      this.activity.finish();
   }

   @Override
   protected void taskFailed(int param1, String param2, VReqResultContext param3)
   {
      // Only delegates, so every failure code gets ActivityStack's default handling.
      super.taskFailed(param1, param2, param3);
   }

   final VZyOtherLoginActivity activity;
   final VZyUser user;
}
