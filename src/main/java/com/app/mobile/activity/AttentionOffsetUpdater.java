/*
 * Measures the delete button with unspecified specs and sets the list's left offset to screen
 * width minus that width minus 20.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.util.ResUtil;

class AttentionOffsetUpdater extends Object implements Runnable
{
   AttentionOffsetUpdater(VZyMyAttendionBookActivity param1)
   {
      super();
      this.activity = param1;
   }

   @Override
   public void run()
   {
      // Measuring first gives getMeasuredWidth a value before layout; e.g. a 1080-wide screen and
      // a 160-wide button give 1080 - 160 - 20 = 900.
      activity.deleteButton.measure(0, 0);
      activity.bookList.setOffsetLeft(ResUtil.getScreenSize(activity)[0] - activity.deleteButton.getMeasuredWidth() - 20);
   }

   final VZyMyAttendionBookActivity activity;
}
