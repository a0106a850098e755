/*
 * When the shop sort popup closes, resets the sort arrow icon, choosing the drawable by
 * VZySearchKeywordShopActivity's sortType.
 */
package com.app.mobile.activity;

import android.widget.PopupWindow;

import com.v.zy.R;

class ShopFilterDismissListener implements PopupWindow.OnDismissListener {
    final VZySearchKeywordShopActivity activity;

    ShopFilterDismissListener(VZySearchKeywordShopActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onDismiss() {
        // ShopFilterSelectListener stores sortType one-based, so list positions 0 to 3 give values
        // below 5.
        if (this.activity.sortType < 5) {
            this.activity.sortArrow.setImageResource(R.drawable.icon_ddrrow_r);
        } else {
            this.activity.sortArrow.setImageResource(R.drawable.icon_ddrrow_b);
        }
    }
}
