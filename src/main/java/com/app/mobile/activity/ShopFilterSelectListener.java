/*
 * Applies a sort popup choice on VZySearchKeywordShopActivity: it stores sortType and reloads only
 * on a change, and it always restyles the tabs.
 */
package com.app.mobile.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.popup.SortListPopup;

class ShopFilterSelectListener implements SortListPopup.ListItemCallback {
    final VZySearchKeywordShopActivity activity;

    ShopFilterSelectListener(VZySearchKeywordShopActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onSelect(int position, String text) {
        LogUtils.e("++++++++++++++++++++++++++++++++++++++++-------------------" + text);
        // sortType is one-based, so position 0 gives 1. Re-picking the current sort sends no
        // request.
        int index = position + 1;
        this.activity.sortText.setText((CharSequence) this.activity.sortOptions.get(position));
        if (index != this.activity.sortType) {
            this.activity.sortType = index;
            this.activity.onPullDownToRefresh((PullToRefreshBase) null);
        }
        // The highlight moves to the sort tab whether or not the type changed: the sort text and
        // line use the red colour, and the sales text and line are dimmed.
        this.activity.sortText.setTextColor(this.activity.getResources().getColor(R.color.text_red_color));
        this.activity.sortLine.setBackgroundResource(R.color.text_red_color);
        this.activity.salesLine.setBackgroundResource(R.color.text_line);
        this.activity.salesText.setTextColor(this.activity.getResources().getColor(R.color.color_6));
    }
}
