/*
 * Posted by HomeworkRefreshThread, it reads the activity's unread count and shows it on the
 * homework activity.
 */
package com.app.mobile.activity;

class HomeworkRefreshTask implements Runnable
{
   HomeworkRefreshTask(HomeworkRefreshThread param1)
   {
      super();

      this.thread = param1;
   }

   @Override
   public void run()
   {
      this.thread.activity.showMessageCount(this.thread.activity.getUnreadCount());
   }

   final HomeworkRefreshThread thread;
}
