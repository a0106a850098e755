/*
 * Replaces VZyShopFragment's categories with a fetched BCItemCategoryList, logs the list at error
 * level and refreshes the category adapter.
 */
package com.v.zy.mobile.activity.fragments;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.BCItemCategoryList;

import org.vwork.comm.request.VReqResultContext;

class ShopCategoryTaskListener extends ActivityStack {

    final VZyShopFragment fragment;

    ShopCategoryTaskListener(VZyShopFragment fragment,
                             org.vwork.mobile.ui.IVTaskHost su) {
        super(su);
        this.fragment = fragment;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        BCItemCategoryList categories = result.getModelArg(0,
                new BCItemCategoryList());
        // A null or empty result keeps the categories already shown instead of blanking the list.
        if (categories != null && categories.getCount() > 0) {
            LogUtils.e(categories.toString());
            fragment.categories.getValues().clear();
            fragment.categories.addAll(categories);
            fragment.categoryAdapter.notifyDataSetChanged();
        }
    }
}
