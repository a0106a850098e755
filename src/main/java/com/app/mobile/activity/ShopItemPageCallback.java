package com.app.mobile.activity;

/**
 * Request callback for the items of a shop special (one "next" page); shows them as a category's.
 */
class ShopItemPageCallback extends ShopAtbListCallback {
	/**
	 * Handling is inherited unchanged: the special's items replace the grid's current ones.
	 */
	ShopItemPageCallback(VZyShopListActivity owner, org.vwork.mobile.ui.IVTaskHost host) {
		super(owner, host);
	}
}
