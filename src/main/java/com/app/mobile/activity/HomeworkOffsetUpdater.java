/*
 * Same measure-then-offset step as the followed-books screen, for the homework list: the offset is
 * screen width minus the delete button's measured width minus 20.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.util.ResUtil;

class HomeworkOffsetUpdater extends Object implements Runnable
{
   HomeworkOffsetUpdater(VZyMyHomeworkActivity param1)
   {
      super();
      this.activity = param1;
   }

   @Override
   public void run()
   {
      this.activity.deleteBtn.measure(0, 0);
      this.activity.bookList.setOffsetLeft(
              ResUtil.getScreenSize(this.activity.getActivity())[0] - this.activity.deleteBtn.getMeasuredWidth() - 20);
   }

   final VZyMyHomeworkActivity activity;
}
