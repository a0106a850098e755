package com.app.mobile.activity;

/**
 * Runs shortly after "next": shows the new entry's items from the top.
 */
class ShopListDelayedTask implements Runnable {
	final VZyShopListActivity activity;

	ShopListDelayedTask(VZyShopListActivity owner) {
		this.activity = owner;
	}

	@Override
	public void run() {
		// Puts the grid back on its first item, so the new items show from the top.
		this.activity.gridView.setSelection(0);
	}
}
