/*
 * Swipe-list listener for the homework screen. a(int) opens the detail screen for the book at that
 * index. a(int, boolean) and b(int, boolean) read the touch listener's g() result and set the
 * delete button label, deleteMode and the confirm button's visibility. They also send notification
 * 9069 with "1" or "0" to match.
 */
package com.app.mobile.activity;

import com.fortysevendeg.swipelistview.BaseSwipeListViewListener;
import com.v.zy.model.VZyBook;

import org.vwork.utils.base.VParams;

class HomeworkSwipeListener extends BaseSwipeListViewListener
{
   HomeworkSwipeListener(VZyMyHomeworkActivity activity)
   {
      this.activity=activity;
   }

   @Override
   public void a(int index)
   {
      VZyBook vZyBook= this.activity.books.get(index);
      new VZyBook().setId(vZyBook.getId());
      // The selected book goes to the detail screen under VZyBookInfoActivity.bookKey; index must
      // lie within books.
      VParams vParams=this.activity.createParams(VZyBookInfoActivity.bookKey, vZyBook);
      this.activity.startActivity(this.activity.createIntent(VZyBookInfoActivity.class, vParams));
   }

   @Override
   public void a(int param1, boolean param2)
   {
      boolean editMode=this.activity.bookList.getTouchListener().g();
      this.activity.deleteBtn.setText(editMode ? "取消" : "删除");
      if (!editMode) {
         return;
      }
      this.activity.deleteMode = true;
      this.activity.confirmDeleteBtn.setVisibility(0);
      // Only the true case notifies here; a false result returns above without sending "0".
      this.activity.sendNotification("9069", "1");
   }

   @Override
   public void b(int uselessPara, boolean param2)
   {
      // The boxed Integer selects remove(Object), so the position value itself is removed, never
      // an entry at that index.
      this.activity.selectedBooks.remove(Integer.valueOf(uselessPara));
      boolean isEdit=this.activity.bookList.getTouchListener().g();
      this.activity.deleteBtn.setText(isEdit ? "取消" : "删除");
      // An empty book list takes priority: refreshEmptyState runs, and deleteMode, the confirm
      // button and notification 9069 are left untouched.
      if (this.activity.books.size() == 0) {
         this.activity.refreshEmptyState();
      } else if (isEdit) {
         this.activity.deleteMode = true;
         this.activity.confirmDeleteBtn.setVisibility(0);
         this.activity.sendNotification("9069", "1");
      } else {
         this.activity.deleteMode = false;
         this.activity.confirmDeleteBtn.setVisibility(8);
         // "0" is sent together with hiding the confirm button (8 is View.GONE) and clearing
         // deleteMode.
         this.activity.sendNotification("9069", "0");
      }

   }

   final VZyMyHomeworkActivity activity;
}
