/*
 * Posted as a Runnable, it tells the adapter behind the activity's book list to redraw from
 * whatever data the activity now holds.
 */
package com.app.mobile.activity;

import android.widget.BaseAdapter;

class AttentionAdapterRefresher extends Object implements Runnable
{
   AttentionAdapterRefresher(VZyMyAttendionBookActivity param1)
   {
      super();
      this.activity = param1;
   }

   @Override
   public void run()
   {
      ((BaseAdapter)this.activity.bookList.getAdapter()).notifyDataSetChanged();
   }

   final VZyMyAttendionBookActivity activity;
}
