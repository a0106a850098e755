/*
 * Handles the reply to a third-party login request. On success it reads numbered result slots in
 * order: 0 the user, 1 followed books, 2 and 3 session flags, 4 messages, 5 pending results, 6 the
 * upload-forbidden flag, 7 shared works, 8 shared books, 9 books keyed by catalog. Each is stored
 * in AppSession, several notifications follow, a login by user id may run, and the activity
 * finishes. On failure, code 999 sets the activity user's password and then handles the head
 * image, 1003 posts a FrozenAccountNotifier, and other codes go to the base handler.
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
import com.v.zy.other.ImageDownloader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.VActivityHost;

class OtherLoginPasswordCallback extends ActivityStack
{
   OtherLoginPasswordCallback(VZyOtherLoginActivity param1, VActivityHost param2, VZyUser param3)
   {
      super(param2);

      this.activity= param1;
      this.user= param3;
   }

   @Override
   protected void taskSucceed(VReqResultContext param1)
   {
      LogUtils.e(param1.getReqStr() + "----------------");
      // The activity's user and the returned user both get the same fixed password literal; only
      // the account comes from this.user.
      activity.user.setPassword("123456");
      VZyUser vZyUser= param1.getModelArg(0, new VZyUser());
      // The id is read before the user is modified and is later passed with every pending result
      // to sendAuditResult.
      long l= vZyUser.getId();
      vZyUser.setAccount(user.getAccount());
      vZyUser.setPassword("123456");
      AppSession.setUser(vZyUser);
      AppSession.getSessionStore().save(vZyUser);
      // hashMap is declared as Object and reused for three different maps, which is why each use
      // casts it.
      Object  hashMap= new HashMap();
      VZyBookList vZyBookList = param1.getModelArg(1, new VZyBookList());
      for(Iterator iterator=vZyBookList.iterator(); iterator.hasNext();) {
         VZyBook vZyBook= (VZyBook)iterator.next();
         ((Map)hashMap).put(vZyBook.getId(), vZyBook);
         // Each followed book is also written to the book cache, while the id-keyed map replaces
         // the session's followed set as a whole; a repeated id keeps the later book.
         AppSession.getBookCache().saveConcernedBook(vZyBook);
      }
      AppSession.setConcernedBooks(((HashMap) hashMap));
      activity.sendNotification("9026", null);
      // Slots 2 and 3 are read as booleans straight into static AppSession fields.
      AppSession.reminderEnabled= param1.getBooleanArg(2);
      AppSession.offlineEnabled= param1.getBooleanArg(3);
      VZyMessageList vZyMessageList= param1.getModelArg(4, new VZyMessageList());
      Iterator iterator;
      Iterator iterator2;
      for(iterator=vZyMessageList.iterator(); iterator.hasNext();){
         VZyMessage vZyMessage= (VZyMessage)iterator.next();
         AppSession.getMessageCenter().addMessage(vZyMessage);
      }

      VZyPendingResultList vZyPendingResultList= param1.getModelArg(5,
              new VZyPendingResultList());

      String str;
      for(iterator2=vZyPendingResultList.iterator(); iterator2.hasNext();){
            VZyPendingResult vZyPendingResult= (VZyPendingResult)iterator2.next();
            // A result without a reason is reported with an empty string instead.
            if(vZyPendingResult.hasReason()){
               str= vZyPendingResult.getReason();
            } else
               str="";
            activity.sendAuditResult(l,str);
      }
      // Only the value 1 turns upload blocking on; 0 or any other integer turns it off.
      if(param1.getIntArg(6)==1){
         ForbiddenUploadUtil.uploadForbidden = true;
      } else
         ForbiddenUploadUtil.uploadForbidden=false;

      AppSession.setShareWorks(param1.getModelArg(7, new VZyShareWorkList()));
      hashMap= new HashMap();
      // Shared books from slot 8 go into a fresh map keyed by book id, which replaces the
      // session's shared books.
      for (VZyBook vZyBook : param1.getModelArg(8, new VZyBookList())) {
         ((Map)hashMap).put(vZyBook.getId(), vZyBook);
      }

      AppSession.setSharedBooks(((HashMap) hashMap));
      VZyBookList vBookList= param1.getModelArg(9, new VZyBookList());
      hashMap= new HashMap();
      Map  hashMap2= new HashMap();

      Iterator iterator3= vBookList.iterator();
      while(iterator3.hasNext()) {
         VZyBook vZyBook= (VZyBook) iterator3.next();
         // Each slot-9 book is indexed twice by its catalog's id, once to the catalog and once to
         // the book. If two books share a catalog id, only the last one stays in both maps.
         VZyCatalog vCatalog= vZyBook.getCatalogInfo();
         ((Map)hashMap).put(vCatalog.getId(), vCatalog);
         hashMap2.put(vCatalog.getId(), vZyBook);
      }
      LogUtils.e(vBookList+"---------------------------------------");
      AppSession.setCatalogs(((HashMap) hashMap));
      AppSession.setCatalogBooks(hashMap2);

      // Sent after every AppSession setter above, so receivers read the updated session data.
      activity.sendNotification("9001", null);
      activity.sendNotification("9003", null);
      activity.sendNotification("9046", null);
      activity.sendNotification("9005", null);
      activity.sendNotification("9070", null);
      // Login by user id runs when the device type is absent, or present but empty; a non-empty
      // device type skips it. finish() runs in every case.
      if (vZyUser.hasDeviceType() && TextUtils.isEmpty(vZyUser.getDeviceType())){
         this.activity.loginByUserId(vZyUser.getId());
      } else {
         if(!vZyUser.hasDeviceType())
            this.activity.loginByUserId(vZyUser.getId());
      }
      this.activity.finish();
   }

   @Override
   protected void taskFailed(int param1, String param2, VReqResultContext param3)
   {
      if (param1 == 999) {
         this.activity.user.setPassword("123456");

         // The URL counts as absent when it is null, empty or the literal text "null"; then
         // onHeadPortraitSelected gets an empty string and no download starts.
         if ((this.activity.headImageUrl != null) && !"null".equals(this.activity.headImageUrl) &&
                 !"".equals(this.activity.headImageUrl))
         {
            ImageDownloader.saveImageToCache(this.activity, this.activity.headImageUrl, this.activity);
         }
         else
         {
            this.activity.onHeadPortraitSelected("");
         }
      } else if (param1 == 1003){
         // Posted to the activity's handler rather than run here, so the notifier runs on that
         // handler's thread.
         this.activity.handler.post(new FrozenAccountNotifier(this));
      } else {
        // Any other code falls back to ActivityStack's default failure handling.
        super.taskFailed(param1, param2, param3);
      }
   }

   /**
    * User given at construction; its account is copied onto the user the server returns.
    */
   final VZyUser user;
   final VZyOtherLoginActivity activity;

}
