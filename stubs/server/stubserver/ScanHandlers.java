package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the barcode and book series screens: books by barcode, and the series
 * (sorts) with their book counts, follow counts and covers computed from the books they hold.
 */
final class ScanHandlers {
	private ScanHandlers() {
	}

	static void register(StubServer s) {
		// bindBookDeviceWithId: book{bar_code}, userId -> the books with that barcode, total.
		s.on(101436, (args, files) -> BaseHandlers.searchBooks(s.table("books"), args.getJSONObject(0)));
		// submitSortWithDevice: sort{name}, page from 1, pageSize, userId.
		s.on(101549, (args, files) -> series(s, args.getJSONObject(0).optString("name"), args.getInt(1) - 1, args.getInt(2)));
		// fetchByStringRange: condition (a name part or a scanned barcode), page from 1, pageSize.
		s.on(101553, (args, files) -> series(s, args.getString(0), args.getInt(1) - 1, args.getInt(2)));
		// fetchByTwoInts: the recommended series, page from 0, pageSize.
		s.on(RequestCodes.FETCH_BY_TWO_INTS, (args, files) -> series(s, "", args.getInt(0), args.getInt(1)));
	}

	/**
	 * 0: a page of the series whose name holds the condition or that hold a book whose name holds
	 * it or whose barcode is it.
	 */
	private static JSONArray series(StubServer s, String condition, int page, int size) throws JSONException {
		JSONArray found = new JSONArray();
		JSONArray sorts = s.table("sorts");
		for (int i = 0; i < sorts.length(); i++) {
			JSONObject sort = new JSONObject(sorts.getJSONObject(i).toString());
			JSONArray books = BaseHandlers.where(s.table("books"), "sort_id", sort.getLong("id"));
			boolean match = sort.optString("name").contains(condition);
			int concerns = 0;
			StringBuilder covers = new StringBuilder();
			for (int j = 0; j < books.length(); j++) {
				JSONObject book = books.getJSONObject(j);
				match |= book.optString("name").contains(condition) || condition.equals(book.optString("bar_code"));
				concerns += book.optInt("concern_num");
				if (j < 4 && book.has("cover_photo")) {
					covers.append(covers.length() > 0 ? "|" : "").append(book.getString("cover_photo"));
				}
			}
			if (match) {
				found.put(sort.put("book_num", books.length()).put("concern_num", concerns).put("cover_photo", covers.toString()));
			}
		}
		JSONArray result = new JSONArray();
		for (int i = page * size; i >= 0 && i < found.length() && result.length() < size; i++) {
			result.put(found.get(i));
		}
		return new JSONArray().put(result);
	}
}
