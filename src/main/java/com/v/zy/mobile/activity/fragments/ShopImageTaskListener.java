/*
 * Handles one shop request that returns banners in arg 0, recommended items in arg 1 and a long in
 * arg 2. The banners set the slide show's visibility and images. Items are appended during a
 * load-more and replace the list on a fresh load, and shopRecommends is kept as the subset with
 * type 0. The product list's refresh ends on every success and every failure.
 */
package com.v.zy.mobile.activity.fragments;

import android.view.View;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.model.BCItemImageList;
import com.v.zy.model.BCItemRecommend;
import com.v.zy.model.BCItemRecommendList;

import java.util.ArrayList;

import org.vwork.comm.request.VReqResultContext;

class ShopImageTaskListener extends ActivityStack {

    final VZyShopFragment fragment;

    ShopImageTaskListener(
            VZyShopFragment fragment,
            org.vwork.mobile.ui.IVTaskHost su) {
        super(su);
        this.fragment = fragment;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        fragment.banners = result
                .getModelArg(0, new BCItemImageList());
        // A null or empty banner list hides the slide show instead of leaving old images visible.
        if (fragment.banners != null
                && fragment.banners.getCount() > 0) {
            fragment.slideShow.setVisibility(View.VISIBLE);
            fragment.slideShow
                    .setImageUrls((ArrayList) fragment.banners
                            .getValues());
        } else {
            fragment.slideShow.setVisibility(View.GONE);
        }
        LogUtils.e(fragment.banners.toString());
        BCItemRecommendList list = result.getModelArg(1,
                new BCItemRecommendList());
        long total = result.getLongArg(2);
        // A null or empty item page leaves recommends, shopRecommends and the adapter unchanged.
        if (list != null && list.getCount() > 0) {

            if (fragment.loadingMore) {
                if (list.getCount() > 0) {
                    fragment.recommends.addAll(list);
                    // Only the newly fetched items are scanned, so shopRecommends grows in step
                    // with recommends; a page with types 0, 1, 0 adds two entries.
                    for (BCItemRecommend recommend : list) {
                        if (recommend.hasType()
                                && recommend.getType() == 0) {
                            fragment.shopRecommends.add(recommend);
                        }
                    }
                } else {
                    fragment.pageIndex = fragment.pageIndex - 1;
                }
                fragment.loadingMore = false;

            } else {
                fragment.recommends.getValues().clear();
                fragment.recommends.addAll(list);
                fragment.shopRecommends.getValues().clear();
                // On a fresh load shopRecommends is rebuilt from the whole list, and items without
                // a type are left out.
                for (BCItemRecommend recommend : fragment.recommends) {
                    if (recommend.hasType() && recommend.getType() == 0) {
                        fragment.shopRecommends.add(recommend);
                    }
                }
            }
            fragment.recommendAdapter.notifyDataSetChanged();
        }
        // This call sits outside the item check, so the refresh also ends when no items come back.
        fragment.productList.onRefreshComplete();
    }

    @Override
    protected void taskFailed(int code, String des,
                              VReqResultContext result) {
        super.taskFailed(code, des, result);
        if (fragment.loadingMore) {
            fragment.pageIndex = fragment.pageIndex - 1;
        }
        fragment.productList.onRefreshComplete();
    }
}
