/*
 * A thread whose only work is posting a HomeworkRefreshTask to the activity's handler, so the
 * count update runs on that handler's thread.
 */
package com.app.mobile.activity;

class HomeworkRefreshThread extends Thread
{
   HomeworkRefreshThread(VZyMyHomeworkActivity param1)
   {
      super();

      this.activity= param1;
   }

   @Override
   public void run()
   {
      this.activity.handler.post(new HomeworkRefreshTask(this));
   }

   final VZyMyHomeworkActivity activity;
}
