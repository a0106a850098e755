/*
 * Success callback for removing followed books. Each book in the request is taken out of the
 * activity's list and out of the session's concerned-books map by id. Afterwards the touch
 * listener's a() gets selectedPositions, edit mode is refreshed and notification 9026 is sent.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.VActivityHost;

class BookRemoveCallback extends ActivityStack
{
   BookRemoveCallback(AttentionBookConfirmListener predecessor, VActivityHost param2, VZyBookList param3)
   {
      // The activity is reached through the confirm listener that created this callback; books is
      // the exact set that was submitted.
      super(param2);
      this.listener = predecessor;
      this.books = param3;
   }

   @Override
   protected void taskSucceed(VReqResultContext param1)
   {
      for (VZyBook vZyBook : this.books) {
         this.listener.activity.books.remove(vZyBook);
         AppSession.getConcernedBooks().remove(vZyBook.getId());
         this.listener.activity.sendNotification("9026", null);
      }
      // Runs after the list edits, so the activity's books list no longer holds the removed
      // entries when the positions are passed on.
      this.listener.activity.bookList.getTouchListener().a(this.listener.activity.selectedPositions);
      this.listener.activity.refreshEditMode();
      this.listener.activity.sendNotification("9026", null);
   }

   final AttentionBookConfirmListener listener;
   final VZyBookList books;
}
