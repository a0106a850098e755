/*
 * Same behaviour as HomeworkRefreshRunnable: a Runnable that calls refreshUserInfo on the homework
 * activity when run.
 */
package com.app.mobile.activity;

class HomeworkReloadRunnable implements Runnable
{
   HomeworkReloadRunnable(VZyMyHomeworkActivity param1)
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
