/*
 * Runs when the delete confirmation dialog is accepted. For each selected position it builds a
 * concern record holding the current user id and that book's id, plus a parallel list of the books
 * themselves. It then submits the concern list with action "h" and a HomeworkDeleteCallback that
 * removes those books once the request succeeds.
 */
package com.app.mobile.activity;

import android.content.DialogInterface;

import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyConcern;
import com.v.zy.model.VZyConcernList;

import java.util.Iterator;

import org.vwork.mobile.ui.VActivityHost;
import org.vwork.model.IVModel;

class HomeworkDeleteClickListener extends Object implements DialogInterface.OnClickListener
{
   HomeworkDeleteClickListener(VZyMyHomeworkActivity param1)
   {
      super();
      this.activity = param1;
   }

   @Override
   public void onClick(DialogInterface dialog, int which)
   {
      VZyConcernList vZyConcernList= new VZyConcernList();
      VZyBookList vZyBookList= new VZyBookList();
      Iterator iterator=this.activity.selectedBooks.iterator();

      while (true) {
         if(!iterator.hasNext()) break;
         // selectedBooks holds positions into books, and each must still be a valid index or get()
         // throws.
         int integer= (Integer) iterator.next();
         VZyConcern vZyConcern= new VZyConcern();
         vZyConcern.setUid((AppSession.getUser().getId()));
         vZyConcern.setBookId(this.activity.books.get(integer).getId());
         vZyConcernList.add(vZyConcern);
         vZyBookList.add((IVModel) this.activity.books.get(integer));
      }
      // Neither dialog nor which is read, so the pressed button is not checked. The callback gets
      // the book list so it can drop exactly these books later.
      AppSession.getRequestManager().submitConcernList("h", vZyConcernList, new HomeworkDeleteCallback(this, (VActivityHost)this.activity.getActivity(), vZyBookList));
   }

   final VZyMyHomeworkActivity activity;
}
