/*
 * Wraps the homework activity's refreshUserInfo call in a Runnable so it can be queued and run
 * later.
 */
package com.app.mobile.activity;

class HomeworkRefreshRunnable implements Runnable
{
   HomeworkRefreshRunnable(VZyMyHomeworkActivity param1)
   {
      super();

      this.activity = param1;
   }

   @Override
   public void run()
   {
      this.activity.refreshUserInfo();
   }

   final VZyMyHomeworkActivity activity;
}
