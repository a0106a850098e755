package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the book search screens: the book list of the keyword page and the hot
 * keywords, which are the names searched most (BaseHandlers' book search counts them).
 */
final class SearchHandlers {
	private SearchHandlers() {
	}

	static void register(StubServer s) {
		// fetchPageOfLong: 0, pageIndex, pageSize -> a page of the books on the shelf.
		s.on(RequestCodes.FETCH_PAGE_OF_LONG, (args, files) -> {
			JSONArray books = new JSONArray();
			for (int i = 0; i < s.table("books").length(); i++) {
				if (s.table("books").getJSONObject(i).optInt("off_shelf") == 0) {
					books.put(s.table("books").get(i));
				}
			}
			JSONObject query = new JSONObject().put("page", args.getInt(1)).put("num_per_page", args.getInt(2));
			return new JSONArray().put(BaseHandlers.searchBooks(books, query).get(0));
		});
		s.on(RequestCodes.FETCH_LATEST, (args, files) -> hotKeywords(s));
		s.on(RequestCodes.FETCH_ALL, (args, files) -> hotKeywords(s));
	}

	/** Counts the searched name of the query as a keyword; returns the query. */
	static JSONObject counted(StubServer s, JSONObject query) throws JSONException {
		String name = query.optString("name");
		if (!name.isEmpty()) {
			JSONArray keywords = s.table("keywords");
			JSONObject row = null;
			for (int i = 0; i < keywords.length() && row == null; i++) {
				row = name.equals(keywords.getJSONObject(i).getString("keyword")) ? keywords.getJSONObject(i) : null;
			}
			if (row == null) {
				keywords.put(row = new JSONObject().put("keyword", name).put("count", 0));
			}
			row.put("count", row.getInt("count") + 1);
		}
		return query;
	}

	/** 0: the ten keywords searched most, most first; 1: whether there are any. */
	private static JSONArray hotKeywords(StubServer s) throws JSONException {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = 0; i < s.table("keywords").length(); i++) {
			rows.add(s.table("keywords").getJSONObject(i));
		}
		rows.sort((a, b) -> b.optInt("count") - a.optInt("count"));
		JSONArray hot = new JSONArray();
		for (int i = 0; i < rows.size() && i < 10; i++) {
			hot.put(new JSONObject().put("keyword", rows.get(i).getString("keyword")));
		}
		return new JSONArray().put(hot).put(hot.length() > 0);
	}
}
