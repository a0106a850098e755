/*
 * Swipe-list listener for the followed-books screen. a(int) opens the detail screen for the book
 * at that index. The two boolean callbacks read the touch listener's g() result to set the delete
 * button label, deleteMode and the confirm button. b() also drops the released position from
 * selectedPositions before reading that state.
 */
package com.app.mobile.activity;

import com.fortysevendeg.swipelistview.BaseSwipeListViewListener;
import com.v.zy.model.VZyBook;

import org.vwork.utils.base.VParams;

class AttentionBookListener extends BaseSwipeListViewListener
{
   AttentionBookListener(VZyMyAttendionBookActivity param1)
   {
      this.activity = param1;
   }

   @Override
   public void a(int param1)
   {
      VZyBook vZyBook= activity.books.get(param1);
      new VZyBook().setId(vZyBook.getId());
      // The book is handed to the detail screen under VZyBookInfoActivity.bookKey, so param1 must
      // be a valid index into books.
      VParams vParams = activity.createParams(VZyBookInfoActivity.bookKey, vZyBook);
      activity.startActivity(activity.createIntent(VZyBookInfoActivity.class, vParams));
   }

   @Override
   public void a(int param1, boolean param2)
   {
      boolean flag=activity.bookList.getTouchListener().g();
      activity.deleteButton.setText(flag ? "取消" : "删除");
      if (!flag) {
         return;
      }
      activity.deleteMode = true;
      // 0 is View.VISIBLE. When g() is false this method returns early and leaves deleteMode and
      // the confirm button as they were, unlike b().
      activity.confirmDeleteButton.setVisibility(0);
   }

   @Override
   public void b(int i, boolean param2)
   {
      activity.selectedPositions.remove(Integer.valueOf(i));
      boolean yn_g=activity.bookList.getTouchListener().g();
      activity.deleteButton.setText(yn_g ? "取消" : "删除");
      if (yn_g) {
         activity.deleteMode = true;
         activity.confirmDeleteButton.setVisibility(0);
      } else {
         activity.deleteMode = false;
         // 8 is View.GONE, so a false g() result both clears deleteMode and hides the confirm
         // button.
         activity.confirmDeleteButton.setVisibility(8);
      }

   }

   final VZyMyAttendionBookActivity activity;
}
