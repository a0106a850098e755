package com.app.mobile.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the position counter while the shop grid scrolls far down, and the back-to-top button when
 * it stops.
 */
class ShopListScrollListener implements AbsListView.OnScrollListener {
	final VZyShopListActivity activity;

	ShopListScrollListener(VZyShopListActivity owner) {
		this.activity = owner;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The counter area appears only once the last visible position reaches 11 (11 - 2 = 9).
		// While the grid is idle it shows the back-to-top button; while it scrolls it shows the
		// counter.
		if (view.getLastVisiblePosition() - 2 >= 9) {
			this.activity.fastScrollContainer.setVisibility(View.VISIBLE);
			boolean idle = scrollState == SCROLL_STATE_IDLE;
			this.activity.fastScrollButton.setVisibility(idle ? View.VISIBLE : View.GONE);
			this.activity.fastScrollCountContainer.setVisibility(idle ? View.GONE : View.VISIBLE);
		} else {
			this.activity.fastScrollContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.activity.denominatorText.setText(String.valueOf(this.activity.itemList.getCount()));
		// Capped at the item count, so the numerator never exceeds the denominator.
		this.activity.numeratorText.setText(String.valueOf(Math.min(view.getLastVisiblePosition(), this.activity.itemList.getCount())));
	}
}
