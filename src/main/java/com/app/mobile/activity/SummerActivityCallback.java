/*
 * Stores the activities reply on VZySearchSummerHWActivity and feeds its entries to the slide show
 * when there is at least one.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.VZyActivitesList;

import java.util.ArrayList;

import org.vwork.comm.request.VReqResultContext;

class SummerActivityCallback extends ActivityStack {
    final VZySearchSummerHWActivity activity;

    SummerActivityCallback(VZySearchSummerHWActivity owner, org.vwork.mobile.ui.IVTaskHost activity) {
        super(activity);
        this.activity = owner;
    }

    @Override
    protected void taskSucceed(VReqResultContext ctx) {
        // The field is overwritten even with an empty or null reply, while the slide show keeps
        // its previous images.
        this.activity.activitiesList = ctx.getModelArg(0, new VZyActivitesList());
        if (this.activity.activitiesList != null && this.activity.activitiesList.getCount() > 0) {
            this.activity.slideShowView.setActivityImageUrls((ArrayList) this.activity.activitiesList.getValues());
        }
    }
}
