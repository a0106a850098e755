/*
 * When the hot-word request succeeds, it logs the request string, appends the returned words to
 * the activity's hotWords list and redraws the subject grid.
 */
package com.app.mobile.activity;

import android.widget.BaseAdapter;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyHotWordList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.VActivityHost;

class CompositionHotWordCallback extends ActivityStack
{
   CompositionHotWordCallback(VZyMyCompositionActivity param1, VActivityHost param2)
   {
      super(param2);

      this.activity= param1;
   }

   @Override
   protected void taskSucceed(VReqResultContext param1)
   {
      LogUtils.e(param1.getReqStr());
      // Slot 0 of the result is parsed into a hot-word list. Words are appended, not replaced, so
      // each success adds to whatever hotWords already holds.
      this.activity.hotWords.addAll(param1.getModelArg(0, new VZyHotWordList()).getValues());
      ((BaseAdapter) this.activity.subjectGrid.getAdapter()).notifyDataSetChanged();
   }

   final VZyMyCompositionActivity activity;
}
