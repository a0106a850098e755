/*
 * On success it builds four id-keyed maps from result slots 0 to 3: apply books, owned books,
 * pending apply books and pending books. Each map replaces the matching AppSession map, and all
 * four are stored before the upload-book task screen is opened.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyApplyBookList;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.util.HashMap;
import java.util.Iterator;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.VActivityHost;

class UploadDataCallback extends ActivityStack
{
   UploadDataCallback(VZyMyHomeworkActivity param1, VActivityHost param2)
   {
      super(param2);
      this.activity = param1;
   }

   @Override
   protected void taskSucceed(VReqResultContext param1)
   {
      param1.getReqStr();
      HashMap  hashMap= new HashMap();
      Iterator iterator=param1.getModelArg(0, new VZyApplyBookList()).iterator();
      while(iterator.hasNext()) {
         VZyApplyBook vZyApplyBook= (VZyApplyBook) iterator.next();
         // Keys are item ids; if two entries share an id, the later one wins.
         hashMap.put(vZyApplyBook.getId(), vZyApplyBook);
      }
      AppSession.setApplyBooks(hashMap);

      // A new map is built for each slot instead of clearing the previous one, so each setter gets
      // its own instance.
      hashMap = new HashMap();
      for (VZyBook vZyBook : param1.getModelArg(1, new VZyBookList())) {
         hashMap.put(vZyBook.getId(), vZyBook);
      }
      AppSession.setOwnedBooks(hashMap);

      HashMap hashMap2 = new HashMap();
      for (VZyApplyBook vZyApplyBooks : param1.getModelArg(2, new VZyApplyBookList())) {
         hashMap2.put(vZyApplyBooks.getId(), vZyApplyBooks);
      }
      AppSession.setPendingApplyBooks(hashMap2);

      hashMap2 = new HashMap();
      for (VZyBook vZyBooks : param1.getModelArg(3, new VZyBookList())) {
         hashMap2.put(vZyBooks.getId(), vZyBooks);
      }
      AppSession.setPendingBooks(hashMap2);

      // Opened only after every session map above is set.
      activity.openActivity(VZyUploadBookTaskActivity.class);
   }

   final VZyMyHomeworkActivity activity;
}
