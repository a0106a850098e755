package com.app.mobile.activity;

/**
 * Posted by SummerActivityThread on the page's handler: shows the unread message count again.
 */
class SummerActivityPostTask implements Runnable {
    final SummerActivityThread thread;

    SummerActivityPostTask(SummerActivityThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        // The unread count is read when the task runs on the handler, not when it was posted.
        this.thread.activity.showMessageCount(this.thread.activity.getUnreadCount());
    }
}
