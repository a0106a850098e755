package com.v.zy.mobile.util;

import com.app.mobile.activity.VZyShopListActivity;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.model.BCItemRecommendList;

/**
 * Opens the shop list for recommends (list type 0 from a category, 1 from the shop page).
 */
public class StartShopListActivityUtil {
	public static void start(AVUMActivity activity, int listType, BCItemRecommendList recommends) {
		activity.startActivity(activity.createIntent(VZyShopListActivity.class,
				activity.createParams(VZyShopListActivity.listTypeParam, listType)
						.set(VZyShopListActivity.recommendListParam, recommends)));
	}
}
