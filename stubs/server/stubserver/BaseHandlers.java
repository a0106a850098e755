package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the base data the app loads first and of the keyword book search.
 */
final class BaseHandlers {
	private BaseHandlers() {
	}

	static void register(StubServer s) {
		// fetchConfig: 0 provinces (what getProvinces reads), then the base lists of the app session.
		s.on(101314, (args, files) -> new JSONArray().put(s.table("provinces")).put(s.table("grades"))
				.put(s.table("subjects")).put(s.table("volumes")).put(s.table("publishers")));
		// fetchProvinceDetail: the cities of the province sent.
		s.on(101315, (args, files) -> new JSONArray().put(where(s.table("cities"), "province_id", args.getJSONObject(0).getLong("id"))));
		// bindBookDevice (searchBooks): books matching the filled fields of the book sent, paged.
		s.on(101580, (args, files) -> searchBooks(s.table("books"), SearchHandlers.counted(s, args.getJSONObject(0))));
	}

	static JSONArray where(JSONArray rows, String key, long value) throws JSONException {
		JSONArray found = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).optLong(key, Long.MIN_VALUE) == value) {
				found.put(rows.getJSONObject(i));
			}
		}
		return found;
	}

	/** Name is a part of the book name; ids of -1 or absent match all. Reply: page, total. */
	static JSONArray searchBooks(JSONArray books, JSONObject query) throws JSONException {
		String name = query.optString("name");
		String barCode = query.optString("bar_code");
		String[] ids = {"grade_id", "subject_id", "book_version_id", "volumes_id", "sort_id"};
		JSONArray found = new JSONArray();
		for (int i = 0; i < books.length(); i++) {
			JSONObject book = books.getJSONObject(i);
			boolean match = book.optString("name").contains(name) && (barCode.isEmpty() || barCode.equals(book.optString("bar_code")));
			for (String id : ids) {
				long want = query.optLong(id, -1);
				match &= want == -1 || want == book.optLong(id);
			}
			if (match) {
				found.put(book);
			}
		}
		int size = query.optInt("num_per_page", 20);
		JSONArray page = new JSONArray();
		for (int i = query.optInt("page") * size; i < found.length() && page.length() < size; i++) {
			page.put(found.get(i));
		}
		return new JSONArray().put(page).put(found.length());
	}
}
