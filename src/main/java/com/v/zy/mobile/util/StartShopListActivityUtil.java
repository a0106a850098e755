package com.v.zy.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.mobile.activity.VZyShopGuidActivity;
import com.app.mobile.activity.VZyShopListActivity;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.model.BCItemRecommendList;

/**
 * Opens the shop list for recommends (list type 0 from a category, 1 from the shop page); the
 * first time, the shop guide comes before it and opens it with the same arguments.
 */
public class StartShopListActivityUtil {
	public static void start(AVUMActivity activity, int listType, BCItemRecommendList recommends) {
		SharedPreferences settings = activity.getSharedPreferences("shop_guide", Context.MODE_PRIVATE);
		if (!settings.getBoolean("shown", false)) {
			// The flag is marked before the guide opens, so the guide shows at most once even if
			// the user leaves it early. commit writes synchronously.
			settings.edit().putBoolean("shown", true).commit();
			activity.startActivity(activity.createIntent(VZyShopGuidActivity.class,
					activity.createParams(VZyShopGuidActivity.listTypeParam, listType).set(VZyShopGuidActivity.recommendListParam, recommends)));
			return;
		}
		activity.startActivity(activity.createIntent(VZyShopListActivity.class,
				activity.createParams(VZyShopListActivity.listTypeParam, listType)
						.set(VZyShopListActivity.recommendListParam, recommends)));
	}
}
