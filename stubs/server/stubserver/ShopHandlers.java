package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the shop: the shop page's banners, specials and categories, the items of a
 * category (cid) or special (sid), the keyword search with its sort orders, the hot search words,
 * and the item views and searches the app reports, which are stored.
 */
final class ShopHandlers {
	private ShopHandlers() {
	}

	static void register(StubServer s) {
		s.on(RequestCodes.FETCH_RECOMMENDED_ARTICLES, (args, files) -> new JSONArray().put(s.table("shop_categories")));
		// submitRecommendCounts: pageIndex, pageSize, counts -> banners, a page of specials, their total.
		s.on(101592, (args, files) -> {
			List<JSONObject> recommends = list(s.table("shop_recommends"));
			return new JSONArray().put(s.table("shop_banners")).put(RelaxHandlers.page(recommends, args.getInt(0), args.getInt(1)))
					.put(recommends.size());
		});
		s.on(RequestCodes.FETCH_UNREAD_REMINDERS, (args, files) -> new JSONArray().put(BaseHandlers.where(s.table("shop_items"), "cid", args.getLong(0))));
		s.on(RequestCodes.FETCH_UNREAD_QA_COUNTS, (args, files) -> new JSONArray().put(BaseHandlers.where(s.table("shop_items"), "sid", args.getLong(0))));
		s.on(101594, (args, files) -> {
			s.table("shop_item_counts").put(args.getJSONObject(0));
			return new JSONArray();
		});
		// submitAtbSearchCounts: search{keyword, order_type}, pageSize, pageIndex -> a page of the
		// items whose title holds the keyword; order 2 newest, 3 and 4 by price up and down, 5 by sales.
		s.on(101597, (args, files) -> {
			JSONObject q = args.getJSONObject(0);
			s.table("shop_searches").put(q);
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject item : list(s.table("shop_items"))) {
				if (item.getString("title").contains(q.optString("keyword"))) {
					found.add(item);
				}
			}
			int order = q.optInt("order_type", 1);
			if (order > 1) {
				String key = order == 2 ? "shelves_time" : order == 5 ? "volume" : "price";
				found.sort((a, b) -> order == 2 ? a.optString(key).compareTo(b.optString(key)) : Double.compare(a.optDouble(key), b.optDouble(key)));
				if (order != 3) {
					Collections.reverse(found);
				}
			}
			return new JSONArray().put(RelaxHandlers.page(found, args.getInt(2), args.getInt(1)));
		});
		s.on(RequestCodes.FETCH_SEARCH_KEYWORDS, (args, files) -> new JSONArray().put(s.table("shop_hot_words")));
	}

	private static List<JSONObject> list(JSONArray rows) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < rows.length(); i++) {
			list.add(rows.getJSONObject(i));
		}
		return list;
	}
}
