/*
 * Success callback for removing books on the homework screen. It takes each submitted book out of
 * the activity's list and out of AppSession's concerned-books map by id. It then hands
 * selectedBooks to the touch listener's a(), refreshes the delete state and sends notification
 * 9026 once.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.util.Iterator;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.VActivityHost;

class HomeworkDeleteCallback extends ActivityStack
{
   HomeworkDeleteCallback(HomeworkDeleteClickListener param1, VActivityHost param2, VZyBookList param3)
   {
      super(param2);

      this.parent= param1;
      this.books= param3;
   }

   @Override
   protected void taskSucceed(VReqResultContext param1)
   {
      // books holds the same objects that HomeworkDeleteClickListener took from the activity's
      // list, so remove(Object) can find them there.
      Iterator iterator=this.books.iterator();
      while(iterator.hasNext()) {
         VZyBook vZyBook= (VZyBook) iterator.next();
         this.parent.activity.books.remove(vZyBook);
         AppSession.getConcernedBooks().remove(vZyBook.getId());
      }
      // Positions are passed on only after every book has been removed from the list.
      this.parent.activity.bookList.getTouchListener().a(this.parent.activity.selectedBooks);
      this.parent.activity.refreshDeleteState();
      this.parent.activity.sendNotification("9026", null);
   }

   final HomeworkDeleteClickListener parent;
   final VZyBookList books;
}
