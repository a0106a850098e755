/*
 * Shows a fast-scroll overlay on VZyShopFragment's product list once the list is scrolled far
 * enough down. While the list moves the overlay shows a position-over-total counter, and when the
 * list stops it shows a button instead. The counter text is kept current by onScroll.
 */
package com.v.zy.mobile.activity.fragments;

import android.view.View;
import android.widget.AbsListView;

class ShopScrollListener implements AbsListView.OnScrollListener {

    final VZyShopFragment fragment;

    ShopScrollListener(VZyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The last visible position minus 2 must be at least 9, so the overlay appears from
        // position 11 on and is hidden below that.
        if (fragment.productList.getRefreshableView()
                .getLastVisiblePosition() - 2 >= 9) {
            fragment.fastScrollContainer.setVisibility(View.VISIBLE);
            switch (scrollState) {
                // Fling and touch scrolling share one branch, which hides the button and shows the
                // counter.
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    fragment.fastScrollButton.setVisibility(View.GONE);
                    fragment.fastScrollCountContainer
                            .setVisibility(View.VISIBLE);
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    fragment.fastScrollButton.setVisibility(View.VISIBLE);
                    fragment.fastScrollCountContainer.setVisibility(View.GONE);
                    break;
            }

        } else {
            fragment.fastScrollContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // The counter changes only while the last row is not yet visible. The denominator is
        // totalItemCount minus 3 and the numerator is the last visible position minus 1, so 43
        // rows with position 20 shown last reads 19 over 40.
        if (fragment.productList.getRefreshableView()
                .getLastVisiblePosition() < totalItemCount - 1) {
            fragment.denominatorText.setText(String
                    .valueOf(totalItemCount - 3));
            fragment.numeratorText
                    .setText(String
                            .valueOf(fragment.productList.getRefreshableView()
                                    .getLastVisiblePosition() - 1));
        }
    }
}
